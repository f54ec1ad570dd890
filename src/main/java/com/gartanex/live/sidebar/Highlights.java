/*
 * Shows a list of YouTube videos read once from the Firestore collection "Youtube", each row with
 * a title and an embedded player. onCreate starts the query, shows the progress wheel and wires
 * the back button. The result goes to a HighlightsLoadListener and failure to
 * IgnoringFailureListener.INSTANCE, both on the main thread. VideoAdapter turns ytModel entries
 * into rows, and each row hands its player to a YouTubeVideoLoader. The activity's fields are
 * public, and the activity itself is passed to each listener.
 */
package com.gartanex.live.sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.gartanex.live.R;
import com.gartanex.live.model.ytModel;

import app.sidebar.listeners.HighlightsCloseListener;
import app.sidebar.listeners.HighlightsLoadListener;
import app.sidebar.listeners.IgnoringFailureListener;
import app.sidebar.listeners.YouTubeVideoLoader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class Highlights  extends AppCompatActivity {

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public ArrayList<ytModel> videos=new ArrayList<>();
    public VideoAdapter adapter;
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_link_list);
        firestore= FirebaseFirestore.getInstance();
        // This is a one-time get, not a snapshot listener, so later changes to the collection do
        // not reach this screen while it is open.
        Task<QuerySnapshot> task=firestore.collection("Youtube").get();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new HighlightsLoadListener(this));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, IgnoringFailureListener.INSTANCE);
        ((ProgressBar)findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.head)).setText("Highlights");
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener( new HighlightsCloseListener(this));
    }


    /**
     * As a static nested class it keeps no hidden reference to the activity, so the context it
     * inflates rows with is passed in explicitly.
     */
    public final static class VideoAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final ArrayList<ytModel> items;

        @Override
        public int getItemCount() {
            // Reads the current size of the list given to the constructor, which is kept by
            // reference, not copied.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemRow, int position) {
            // The cast holds because onCreateViewHolder only ever creates VideoHolder rows.
            VideoHolder holder=(VideoHolder)itemRow;
            holder.title.setText(items.get(position).getName());
            // The loader gets the adapter and this row's position, so a recycled row uses the
            // entry for its new position. It gets the player at once when that is ready, else once
            // it is.
            holder.player.getYouTubePlayerWhenReady(new YouTubeVideoLoader(this,position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the row's layout params resolve against it.
            View view= LayoutInflater.from(context).inflate(R.layout.rcv_item_yt,viewGroup,false);
            return new VideoHolder(view);
        }

        public VideoAdapter(ArrayList<ytModel> list,Context context){
            this.items=list;
            this.context = context;
        }

        /**
         * As an inner class, each holder keeps a reference to the adapter that created it.
         */
        public final class VideoHolder extends RecyclerView.ViewHolder{
            public TextView title;
            public YouTubePlayerView player;

            public VideoHolder(View itemView) {
                super(itemView);
                title=(TextView)itemView.findViewById(R.id.name);
                player=(YouTubePlayerView)itemView.findViewById(R.id.youtube_player_view);
            }
        }
    }

}
