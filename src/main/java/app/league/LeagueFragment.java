package app.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.gartanex.live.model.leagueModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class LeagueFragment extends Fragment {
    public FirebaseFirestore firestore;
    public ArrayList<leagueModel> leagues = new ArrayList<>();
    public LeagueAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        Task<QuerySnapshot> task = firestore.collection("league").get();
        LeagueQueryListener listener = new LeagueQueryListener(this);
        // Both listeners are registered on the same executor, the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, new LeagueFailureListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The wheel starts visible and is hidden once the league query succeeds or fails.
        View inflated = layoutInflater.inflate(com.gartanex.live.R.layout.fragment_league, viewGroup, false);
        // The Firestore instance is taken here and used by onResume to fetch the "league" collection.
        firestore = FirebaseFirestore.getInstance();
        ((RecyclerView) inflated.findViewById(com.gartanex.live.R.id.recy)).setHasFixedSize(true);
        ((RecyclerView) inflated.findViewById(com.gartanex.live.R.id.recy)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ProgressBar) inflated.findViewById(com.gartanex.live.R.id.progressWheel)).setVisibility(View.VISIBLE);
        return inflated;
    }
}
