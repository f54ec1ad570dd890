/*
 * Bean for one league entry: push key, image, name, link, a boxed rank and a boxed show flag, with
 * getters and setters for reflection-based mapping and @Keep against shrinking. The no-argument
 * constructor goes through the masked constructor, which is the only place show gets a non-null
 * default.
 */
package com.gartanex.live.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class leagueModel {
    private String img;
    private String link;
    private String name;
    private String push;
    private Integer rank;
    /**
     * Boxed, so it stays null when null is passed explicitly to the six-argument constructor.
     */
    private Boolean show;

    public leagueModel() {
        // 63 sets all six bits: five fields become null and show becomes Boolean.TRUE.
        this(null, null, null, null, null, null, 63, null);
    }

    public leagueModel(String push, String img, String name, String link, Integer rank, Boolean show) {
        this.push = push;
        this.img = img;
        this.name = name;
        this.link = link;
        this.rank = rank;
        this.show = show;
    }

    public String getImg() {
        return img;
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

    public Boolean getShow() {
        return show;
    }

    public void setImg(String img) {
        this.img = img;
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

    public void setShow(Boolean show) {
        this.show = show;
    }

    // Each set bit in mask replaces the matching argument with its default value; show defaults to true
    public leagueModel(String push, String img, String name, String link, Integer rank, Boolean show, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 with show false still gives TRUE, while mask 0 keeps false.
        this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : img, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : link, (mask & 16) != 0 ? null : rank, (mask & 32) != 0 ? Boolean.TRUE : show);
    }
}
