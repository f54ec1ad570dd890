/*
 * Bean for one match record. It holds a push key, a title, lineup and preview strings, long and
 * short names for two sides, two images, date, time and utc strings, show and live as strings, and
 * a Date in date1. The no-argument constructor builds an all-null instance through the masked
 * constructor. Getters and setters expose every field for reflection-based mapping, and @Keep
 * stops the shrinker from renaming them.
 */
package com.gartanex.live.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

@Keep
public final class ItemModel {
    private String date;
    /**
     * The only non-String field; it is set and read apart from the date string, and nothing keeps
     * the two in step.
     */
    private Date date1;
    private String img1;
    private String img2;
    private String linup;
    private String live;
    private String lname1;
    private String lname2;
    private String preview;
    private String push;
    /**
     * show and live are strings here, whereas leagueModel stores show as a Boolean.
     */
    private String show;
    private String sname1;
    private String sname2;
    private String time;
    private String title;
    private String utc;

    public ItemModel() {
        // 65535 is the sixteen low bits all set, one per parameter, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Parameter order differs from field declaration order, with push first and date1 last, so
     * positional calls must follow this list; values are stored as given, without checks.
     */
    public ItemModel(String push, String title, String linup, String preview, String lname1, String sname1, String lname2, String sname2, String img1, String img2, String date, String time, String utc, String show, String live, Date date1) {
        this.push = push;
        this.title = title;
        this.linup = linup;
        this.preview = preview;
        this.lname1 = lname1;
        this.sname1 = sname1;
        this.lname2 = lname2;
        this.sname2 = sname2;
        this.img1 = img1;
        this.img2 = img2;
        this.date = date;
        this.time = time;
        this.utc = utc;
        this.show = show;
        this.live = live;
        this.date1 = date1;
    }

    public String getDate() {
        return date;
    }

    public Date getDate1() {
        return date1;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    /**
     * Exposes the property under the spelling "linup", the same key FootballLinkActivity reads as
     * an intent extra.
     */
    public String getLinup() {
        return linup;
    }

    public String getLive() {
        return live;
    }

    public String getLname1() {
        return lname1;
    }

    public String getLname2() {
        return lname2;
    }

    public String getPreview() {
        return preview;
    }

    public String getPush() {
        return push;
    }

    public String getShow() {
        return show;
    }

    public String getSname1() {
        return sname1;
    }

    public String getSname2() {
        return sname2;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUtc() {
        return utc;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate1(Date date1) {
        this.date1 = date1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setLinup(String linup) {
        this.linup = linup;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public void setLname1(String lname1) {
        this.lname1 = lname1;
    }

    public void setLname2(String lname2) {
        this.lname2 = lname2;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSname1(String sname1) {
        this.sname1 = sname1;
    }

    public void setSname2(String sname2) {
        this.sname2 = sname2;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ItemModel(String push, String title, String linup, String preview, String lname1, String sname1, String lname2, String sname2, String img1, String img2, String date, String time, String utc, String show, String live, Date date1, int mask, DefaultConstructorMarker marker) {
        // The bit with value 2 to the n covers the nth parameter counting from zero: mask 1024
        // nulls only date, and mask 3 nulls push and title while keeping the rest.
        this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : linup, (mask & 8) != 0 ? null : preview, (mask & 16) != 0 ? null : lname1, (mask & 32) != 0 ? null : sname1, (mask & 64) != 0 ? null : lname2, (mask & 128) != 0 ? null : sname2, (mask & 256) != 0 ? null : img1, (mask & 512) != 0 ? null : img2, (mask & 1024) != 0 ? null : date, (mask & 2048) != 0 ? null : time, (mask & 4096) != 0 ? null : utc, (mask & 8192) != 0 ? null : show, (mask & 16384) != 0 ? null : live, (mask & 32768) != 0 ? null : date1);
    }
}
