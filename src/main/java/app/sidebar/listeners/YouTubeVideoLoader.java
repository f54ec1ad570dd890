package app.sidebar.listeners;

import com.gartanex.live.sidebar.Highlights;

/* Player listener that starts the highlight's video. */
public final class YouTubeVideoLoader extends d.a.a.a.b.h.a {
    public final Highlights.VideoAdapter adapter;
    public final int position;

    public YouTubeVideoLoader(Highlights.VideoAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override 
    public void j(d.a.a.a.b.f_2 youTubePlayer) {
        h.j.b.c.e(youTubePlayer, "youTubePlayer");
        String id = this.adapter.items.get(this.position).getId();
        h.j.b.c.c(id);
        youTubePlayer.h(id,0.0f);
        youTubePlayer.a();
    }
}
