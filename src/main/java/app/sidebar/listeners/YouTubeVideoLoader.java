/*
 * Loads and plays one highlight's video once a YouTube player is available. It works both as a
 * player listener through onReady and as a callback handed an existing player. The callback
 * forwards to onReady, so both routes run the same load-and-play steps.
 */
package app.sidebar.listeners;

import com.gartanex.live.sidebar.Highlights;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import java.util.Objects;

/* Player listener that starts the highlight's video. */
public final class YouTubeVideoLoader extends AbstractYouTubePlayerListener implements YouTubePlayerCallback {
    public final Highlights.VideoAdapter adapter;
    public final int position;

    public YouTubeVideoLoader(Highlights.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override 
    public void onReady(YouTubePlayer youTubePlayer) {
        // The id is read from the adapter's items at play time by the stored position.
        String id = this.adapter.items.get(this.position).getId();
        // A null id throws NullPointerException here, before the player is asked to load anything.
        Objects.requireNonNull(id);
        // The second argument is the start time in seconds, so playback begins at the start of the
        // video.
        youTubePlayer.loadVideo(id,0.0f);
        youTubePlayer.play();
    }

    @Override
    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        onReady(youTubePlayer);
    }
}
