/*
 * Bean for one entry with a push key, name, link, show, external, title and a boxed rank, with
 * getters and setters for reflection-based mapping and @Keep against shrinking. The no-argument
 * constructor yields an all-null instance through the masked constructor.
 */
package com.gartanex.live.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class tvModel {
    private String external;
    private String link;
    private String name;
    private String push;
    /**
     * Boxed Integer, so an entry without a rank keeps null rather than zero.
     */
    private Integer rank;
    private String show;
    private String title;

    public tvModel() {
        // 127 sets all seven bits, one per parameter, so every field starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Parameter order differs from field order, with title and rank last; values are stored as
     * given, without checks.
     */
    public tvModel(String push, String name, String link, String show, String external, String title, Integer rank) {
        this.push = push;
        this.name = name;
        this.link = link;
        this.show = show;
        this.external = external;
        this.title = title;
        this.rank = rank;
    }

    public String getExternal() {
        return external;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPush() {
        return push;
    }

    public Integer getRank() {
        return rank;
    }

    public String getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public tvModel(String push, String name, String link, String show, String external, String title, Integer rank, int mask, DefaultConstructorMarker marker) {
        // Example: mask 64 drops only rank to null, and mask 96 also nulls title.
        this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : link, (mask & 8) != 0 ? null : show, (mask & 16) != 0 ? null : external, (mask & 32) != 0 ? null : title, (mask & 64) != 0 ? null : rank);
    }
}
