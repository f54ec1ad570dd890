/*
 * Bean for one entry with a push key, name, id, show string and boxed rank, with getters and
 * setters for reflection-based mapping and @Keep against shrinking.
 */
package com.gartanex.live.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ytModel {
    private String id;
    private String name;
    private String push;
    /**
     * Boxed so a missing rank stays null instead of zero.
     */
    private Integer rank;
    private String show;

    public ytModel() {
        // 31 sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    public ytModel(String push, String name, String id, String show, Integer rank) {
        this.push = push;
        this.name = name;
        this.id = id;
        this.show = show;
        this.rank = rank;
    }

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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

    // Each set bit in mask replaces the matching argument with its default value
    public ytModel(String push, String name, String id, String show, Integer rank, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 nulls only id, and mask 20 nulls id and rank.
        this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : id, (mask & 8) != 0 ? null : show, (mask & 16) != 0 ? null : rank);
    }
}
