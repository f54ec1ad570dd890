/*
 * Shows the football matches read from a Firestore collection and keeps the list in step with
 * changes. onCreateView sets up the list, starts the live listener through loadMatches, hands pull
 * to refresh to SwipeRefreshListener and fetches a version collection whose result goes to
 * EmptyMessageListener. Each snapshot rebuilds the shared items list: documents become models
 * carrying their id and a start time parsed from the date and time fields as UTC, and only those
 * whose show field is "true" are kept. A fresh MatchAdapter is then attached, or a no-match
 * message is shown when nothing is kept.
 */
package app.football.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.gartanex.live.model.ItemModel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ui.listeners.util.StringHelper;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class FootballFragment extends Fragment {
    public MatchAdapter adapter;
    public FirebaseFirestore firestore;
    /**
     * Reused across snapshots and handed to each new adapter as is, so clearing it also empties
     * the list an attached adapter holds.
     */
    public ArrayList<ItemModel> items;
    /**
     * The active snapshot listener; null until loadMatches first runs.
     */
    public ListenerRegistration registration;

    public FootballFragment() {
        this.items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(com.gartanex.live.R.layout.fragment_football, container, false);

        ((RecyclerView) layout.findViewById(com.gartanex.live.R.id.recy)).setHasFixedSize(true);
        this.firestore = FirebaseFirestore.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) layout.findViewById(com.gartanex.live.R.id.recy)).setLayoutManager(layoutManager);
        ((ProgressBar) layout.findViewById(com.gartanex.live.R.id.progressWheel)).setVisibility(View.VISIBLE);

        ((SwipeRefreshLayout) layout.findViewById(com.gartanex.live.R.id.pullToRefresh)).setOnRefreshListener(new SwipeRefreshListener(this, layout));

        // Runs after firestore is set, since loadMatches reads it.
        this.loadMatches();

        Task<QuerySnapshot> versionTask = this.firestore.collection("version").get();
        EmptyMessageListener emptyMessageListener = new EmptyMessageListener(layout);
        // The completion callback runs on the main thread, so it can touch the layout's views.
        versionTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, emptyMessageListener);

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops snapshot updates once the views are gone, since the listener reads views through
        // getView(); it relies on loadMatches having set registration in onCreateView.
        this.registration.remove();
    }

    public final void loadMatches() {
        // A refresh replaces the listener, so the one it replaces is removed first.
        if (registration != null) registration.remove();
        registration = this.firestore.collection("Football").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                try {
                    if (error == null) {
                        ((ProgressBar) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.progressWheel)).setVisibility(View.GONE);
                        // Cleared first so each snapshot is a full rebuild rather than an append.
                        items.clear();
                        Iterator<QueryDocumentSnapshot> iterator = value.iterator();

                        while (iterator.hasNext()) {
                            QueryDocumentSnapshot doc = iterator.next();
                            ItemModel model = doc.toObject(ItemModel.class);
                            model.setPush(doc.getId());
                            // Stored fields are read as English text in UTC: day, short month
                            // name, year, 12-hour time and an AM or PM marker.
                            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
                            TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
                            format.setTimeZone(utcTimeZone);

                            // A missing field concatenates as "null", which fails to parse and so
                            // is skipped below.
                            String dateTime = doc.getData().get("date") + " " + doc.getData().get("time");

                            Date date;
                            try {
                                date = format.parse(dateTime);
                            } catch (ParseException e) {
                                // A match whose date or time is missing or unreadable is left out.
                                continue;
                            }
                            model.setDate1(date);

                            // Only the string "true" counts; a stored boolean true does not equal
                            // it.
                            if (Objects.equals(doc.getData().get("show"), "true")) {
                                items.add(model);
                                // The list is resorted and then reversed after each addition, so
                                // the order left after the last kept document is the comparator's
                                // order reversed.
                                if (items.size() > 1) {
                                    StringHelper.sortWith(items, new DateDescendingComparator<>());
                                }
                                StringHelper.reverse(items);
                            }
                        }

                        if (items.size() != 0) {
                            ((RecyclerView) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.recy)).setVisibility(View.VISIBLE);
                            ((TextView) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.no_match)).setVisibility(View.GONE);
                            // A new adapter is built on every snapshot, so every card is bound
                            // again and gets a new countdown.
                            adapter = new MatchAdapter(items, FootballFragment.this.getActivity(), new FootballCardClickListener(FootballFragment.this));
                            ((RecyclerView) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.recy)).setAdapter(adapter);
                        } else {
                            ((RecyclerView) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.recy)).setVisibility(View.GONE);
                            ((TextView) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.no_match)).setVisibility(View.VISIBLE);
                            ((ProgressBar) FootballFragment.this.getView().findViewById(com.gartanex.live.R.id.progressWheel)).setVisibility(View.GONE);
                        }
                    } else {
                        // On error the list and views keep their previous state.
                        Log.e("TAG", "Listen failed!", error);
                    }
                } catch (Throwable throwable) {
                    // Any throwable from the block is rethrown as it is, without wrapping.
                    throw rethrow(throwable);
                }
            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
