/*
 * Shows leagues from the Firestore collection "league" and keeps listening for changes to it.
 * onCreate gets Firestore and sets up the list, progress wheel and back button. onResume attaches
 * a LeagueSnapshotListener, which receives the collection's snapshots, and onDestroy detaches it.
 * The activity is passed to each listener, and its list, adapter and registration fields are
 * public.
 */
package com.gartanex.live.sidebar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.gartanex.live.R;
import com.gartanex.live.model.leagueModel;

import app.sidebar.listeners.LeagueAdapter;
import app.sidebar.listeners.LeagueCloseListener;
import app.sidebar.listeners.LeagueSnapshotListener;

import com.google.firebase.firestore.ListenerRegistration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class LeagueActivity extends AppCompatActivity {

    /**
     * Holds the one active snapshot listener; onResume replaces it and onDestroy removes it.
     */
    public ListenerRegistration registration;
    public FirebaseFirestore firestore;
    public ArrayList<leagueModel> leagues=new ArrayList<>();
    public LeagueAdapter listAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Removing the old registration first leaves a single listener after each return to the
        // screen; without it every resume would add another.
        if(registration!=null) registration.remove();
        registration=firestore
                .collection("league")
                .addSnapshotListener(new LeagueSnapshotListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_link_list);
        firestore= FirebaseFirestore.getInstance();
        ((RecyclerView)findViewById(R.id.recy)).setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        ((RecyclerView)findViewById(R.id.recy)).setLayoutManager(layoutManager);
        ((ProgressBar)findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.head)).setText("League");
        ((LinearLayout)findViewById(R.id.back)).setOnClickListener(new LeagueCloseListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registration.remove();
    }

}
