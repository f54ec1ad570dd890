/*
 * Binds each football match to a card and starts a countdown per card. Binding fills the team
 * names, flags loaded through Glide, and a live or not-started style chosen by the item's live
 * field. It then parses the item's utc string, shifts it by the device's zone offset and formats
 * it as a full date, a day label and a time. Those strings go into a CountdownRunnable posted on
 * the adapter's handler, which repaints the card's date each second and may switch it to the live
 * style at the start time. Card taps reach the OnItemClickListener through ItemClickListener with
 * the bound position.
 */
package app.football.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.ItemModel;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class MatchAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * Shared with CountdownRunnable, which parses the strings formatted here with it.
     */
    public final String dateTimePattern;
    /**
     * Bound to the looper of the thread that builds the adapter; every countdown runs on it.
     */
    public final Handler handler;
    public final OnItemClickListener listener;
    /**
     * The last countdown posted by any bind.
     */
    public Runnable pendingCountdown;
    /**
     * The caller's list itself, so later changes to it show in getItemCount.
     */
    public final ArrayList<ItemModel> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.rcv_item_sports, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final MatchViewHolder matchHolder = (MatchViewHolder) holder;
            // Each bind sets a new click listener carrying the position at that time.
            matchHolder.cardView.setOnClickListener(new ItemClickListener(this.listener, position));
            matchHolder.titleText.setText(items.get(position).getTitle());
            matchHolder.leftLeagueName.setText(items.get(position).getLname1());

            matchHolder.leftShortName.setText(items.get(position).getSname1());
            matchHolder.rightLeagueName.setText(items.get(position).getLname2());
            matchHolder.rightShortName.setText(items.get(position).getSname2());

            GradientDrawable colorDrawable;
            // Only the string "true" marks a live item.
            if (Objects.equals(items.get(position).getLive(), "true")) {
                matchHolder.liveLayout.setVisibility(View.VISIBLE);
                matchHolder.linksText.setTextColor(activity.getResources().getColor(R.color.green));
                matchHolder.linksText.setText("Watch Now");
                colorDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
            } else {
                matchHolder.liveLayout.setVisibility(View.GONE);
                matchHolder.linksText.setText("Match hasn't started yet");
                matchHolder.linksText.setTextColor(activity.getResources().getColor(R.color.white));
                colorDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#4A004B"), Color.parseColor("#930011")});
            }

            matchHolder.bottomLayout.setBackgroundDrawable(colorDrawable);
            // The placeholder shows until each flag image loads.
            Glide.with(this.activity).load(items.get(position).getImg1()).placeholder(R.drawable.ic_asset).into(matchHolder.flag1Image);
            Glide.with(this.activity).load(items.get(position).getImg2()).placeholder(R.drawable.ic_asset).into(matchHolder.flag2Image);

            SimpleDateFormat dateFormat = new SimpleDateFormat(this.dateTimePattern, Locale.ENGLISH);
            SimpleDateFormat dayFormat = new SimpleDateFormat("EE,dd MMM", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            String utc = items.get(position).getUtc();
            // dateFormat has no zone set, so the utc text is read in the device zone, and
            // toLocalTime then adds that zone's offset; e.g. at +2 h a stored 03:00 PM is shown as
            // 05:00 PM.
            Date utcDate = dateFormat.parse(utc);
            String date = dateFormat.format(this.toLocalTime(utcDate));
            String day = dayFormat.format(toLocalTime(utcDate));
            String time = timeFormat.format(this.toLocalTime(utcDate));

            // The countdown posted for this card's earlier match is removed first, so only the
            // latest one repaints it. Each runnable reposts itself every second.
            handler.removeCallbacks(matchHolder.countdown);
            // Gets the shifted local date string, so the runnable measures the time left from the
            // shifted start.
            Runnable countdown = new CountdownRunnable(this, date, matchHolder, time, day, position);
            pendingCountdown = countdown;
            matchHolder.countdown = countdown;
            // A zero delay runs the first tick on the next handler pass, so the date text fills at
            // once.
            handler.postDelayed(pendingCountdown, 0);

        } catch (Throwable throwable) {
            // Parse failures and any other throwable escape unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public MatchAdapter(ArrayList<ItemModel> list, FragmentActivity activity, OnItemClickListener listener) {
        super();
        this.items = list;
        this.activity = activity;
        this.listener = listener;
        // The same pattern FootballFragment uses to parse the stored date and time.
        this.dateTimePattern = "dd MMM yyyy hh:mm aa";
        this.handler = new Handler();
    }

    // Shifts the given time by the offset of the device's time zone.
    public final Date toLocalTime(Date date) {
        String zoneId = Calendar.getInstance().getTimeZone().getID();
        Date localDate = new Date();
        long millis = date.getTime();
        TimeZone timezone = TimeZone.getTimeZone(zoneId);
        // getOffset includes daylight saving at that instant; e.g. a zone at UTC+05:30 adds
        // 19,800,000 ms.
        long epoch = millis + timezone.getOffset(date.getTime());
        localDate.setTime(epoch);
        return localDate;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnItemClickListener {
        /**
         * Receives the position bound to the card and the view that was tapped.
         */
        void onItemClick(int position, View view);
    }

    public final class MatchViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleText;
        public TextView leftLeagueName;
        public TextView leftShortName;
        public TextView rightLeagueName;
        public TextView rightShortName;
        public ImageView flag1Image;
        public ImageView flag2Image;
        public TextView dateText;
        public TextView linksText;
        public ConstraintLayout bottomLayout;
        public LinearLayout liveLayout;
        /**
         * The countdown currently posted for this holder, removed before a rebind posts the next
         * one; unset until the first bind.
         */
        public Runnable countdown;

        /**
         * Looks each view up once per holder, so binds reuse the references.
         */
        public MatchViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card1);
            this.titleText = itemView.findViewById(R.id.title);
            this.leftLeagueName = itemView.findViewById(R.id.lname1);
            this.leftShortName = itemView.findViewById(R.id.sname1);
            this.rightLeagueName = itemView.findViewById(R.id.lname2);
            this.rightShortName = itemView.findViewById(R.id.sname2);
            this.flag1Image = itemView.findViewById(R.id.img_flag1);
            this.flag2Image = itemView.findViewById(R.id.img_flag2);
            this.dateText = itemView.findViewById(R.id.date);
            this.linksText = itemView.findViewById(R.id.links);

            this.bottomLayout = itemView.findViewById(R.id.c_bottom);
            this.liveLayout = itemView.findViewById(R.id.live);
        }
    }
}
