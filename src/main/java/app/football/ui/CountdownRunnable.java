/*
 * Drives the live countdown text on one match card. Each run first reposts itself on the adapter's
 * handler for one second later. It then parses the card's local date string with the adapter's
 * pattern and compares it with the current time. The time left picks the label: a day name or
 * Tomorrow when a day or more is left, Today or Tomorrow when at least an hour is left, then
 * minutes and seconds, then seconds alone. At or after the start the card reads started and,
 * unless the item is already live, switches to the green Watch Now style MatchAdapter uses for
 * live items.
 */
package app.football.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.view.View;

import com.gartanex.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * One instance is posted per bound card and repeats itself every second until the zero-seconds
 * branch removes it.
 */
public final class CountdownRunnable implements Runnable {
    public final MatchAdapter adapter;
    /**
     * Start time already shifted to local time and formatted with the adapter's pattern; it is
     * parsed again on every tick.
     */
    public final String dateString;
    public final MatchAdapter.MatchViewHolder holder;
    /**
     * Display strings worked out once by MatchAdapter and reused on every tick.
     */
    public final String timeText;
    public final String dayText;
    /**
     * Index into the adapter's items, read only to check the live flag once the match has started.
     */
    public final int position;

    @Override
    public void run() {
        try {
            // Reposting first keeps the next tick queued even when parsing below throws, since the
            // catch only prints the stack trace.
            this.adapter.handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            SimpleDateFormat sdf = new SimpleDateFormat(this.adapter.dateTimePattern, Locale.ENGLISH);
            TimeZone defaultZone = TimeZone.getDefault();
            // The default zone matches the zone MatchAdapter formatted the string in, so the
            // parsed Date compares directly with now.
            sdf.setTimeZone(defaultZone);
            Date matchDate = sdf.parse(this.dateString);
            Date now = new Date();
            Date today = new Date();
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            Calendar matchCalendar = Calendar.getInstance();
            matchCalendar.setTime(matchDate);
            // Difference in day of year between the match and today; a match in the next year
            // counts on from the days of this one.
            int dayDiff = matchCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR) + (matchCalendar.get(Calendar.YEAR) - todayCalendar.get(Calendar.YEAR)) * todayCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Not after includes the exact start instant, which falls into the countdown branch
            // with every part at zero.
            if (!now.after(matchDate)) {
                long diff = matchDate.getTime() - now.getTime();
                // Each part is the whole count of its unit modulo the next unit up, e.g.
                // 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second.
                long diffDays = diff / DateUtils.DAY_IN_MILLIS;
                long diffHours = diff / DateUtils.HOUR_IN_MILLIS % 24;
                long diffMinutes = diff / DateUtils.MINUTE_IN_MILLIS % 60;
                long diffSeconds = diff / DateUtils.SECOND_IN_MILLIS % 60;
                String days = String.format("%02d", diffDays);
                String logMessage;
                // For the non-negative counts here, comparing the zero-padded text with "01" gives
                // the same answer as a numeric test of at least one.
                if (days.compareTo("01") >= 0) {
                    // dayDiff counts calendar days, so a match 30 hours ahead shows Tomorrow when
                    // checked at 01:00 but the day name when checked at 20:00.
                    if (dayDiff == 1) {
                        this.holder.dateText.setText("Tomorrow\n" + this.timeText);
                    } else {
                        this.holder.dateText.setText(this.dayText + "\n" + this.timeText);
                    }
                    logMessage = "******time1" + diffHours;
                } else {
                    String hours = String.format("%02d", diffHours);
                    if (hours.compareTo("01") >= 0) {
                        // Under a day but at least an hour left, the match is later today or just
                        // past midnight tomorrow; any other dayDiff leaves the earlier text in
                        // place.
                        if (dayDiff == 0) {
                            this.holder.dateText.setText("Today\n" + this.timeText);
                        } else if (dayDiff == 1) {
                            this.holder.dateText.setText("Tomorrow\n" + this.timeText);
                        }
                        logMessage = "******time2";
                    } else {
                        String minutes = String.format("%02d", diffMinutes);
                        if (minutes.compareTo("01") >= 0) {
                            String secondsText = String.format("%02d", diffSeconds);
                            // Under an hour, e.g. 754,000 ms left shows 12m 34s.
                            this.holder.dateText.setText(minutes + "m " + secondsText + "s");
                            logMessage = "******time3";
                        } else {
                            String seconds = String.format("%02d", diffSeconds);
                            // Seconds round down, so 900 ms left already reads as 00 and counts as
                            // started.
                            if (seconds.compareTo("01") >= 0) {
                                this.holder.dateText.setText(seconds + "s");
                            } else {
                                this.holder.dateText.setText("started.");
                                // The only place the repeating post is removed.
                                this.adapter.handler.removeCallbacks(this);
                                // Items already marked live got the live style at bind time, so
                                // only the others are restyled here.
                                if (!Objects.equals(this.adapter.items.get(this.position).getLive(), "true")) {
                                    this.holder.linksText.setTextColor(this.adapter.activity.getResources().getColor(R.color.green));
                                    this.holder.linksText.setText("Watch Now");
                                    GradientDrawable liveDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
                                    this.holder.bottomLayout.setBackgroundDrawable(liveDrawable);
                                    this.holder.liveLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            logMessage = "******time4" + minutes;
                        }
                    }
                }
                System.out.println(logMessage);
            } else {
                // Reached when the start has already passed; the repost stays in place, so this
                // branch runs again each second.
                this.holder.dateText.setText("started.");
                if (!Objects.equals(this.adapter.items.get(this.position).getLive(), "true")) {
                    this.holder.linksText.setTextColor(this.adapter.activity.getResources().getColor(R.color.green));
                    this.holder.linksText.setText("Watch Now");
                    GradientDrawable liveDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
                    this.holder.bottomLayout.setBackgroundDrawable(liveDrawable);
                    this.holder.liveLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CountdownRunnable(MatchAdapter adapter, String dateString, MatchAdapter.MatchViewHolder holder, String timeText, String dayText, int position) {
        this.adapter = adapter;
        this.dateString = dateString;
        this.holder = holder;
        this.timeText = timeText;
        this.dayText = dayText;
        this.position = position;
    }
}
