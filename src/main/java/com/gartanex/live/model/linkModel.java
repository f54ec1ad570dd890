/*
 * Bean for one link entry, the element type FootballLinkActivity keeps in links. It holds a push
 * key, a name, a link, and show and external as strings, with getters and setters for
 * reflection-based mapping and @Keep against shrinking.
 */
package com.gartanex.live.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class linkModel {
    private String external;
    private String link;
    private String name;
    private String push;
    private String show;

    public linkModel() {
        // 31 sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Parameters run push, name, link, show, external, not the alphabetical field order above;
     * values are stored as given.
     */
    public linkModel(String push, String name, String link, String show, String external) {
        this.push = push;
        this.name = name;
        this.link = link;
        this.show = show;
        this.external = external;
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

    public String getShow() {
        return show;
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

    public void setShow(String show) {
        this.show = show;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public linkModel(String push, String name, String link, String show, String external, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 nulls only external, mask 6 nulls name and link, and mask 0 keeps every
        // argument.
        this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : link, (mask & 8) != 0 ? null : show, (mask & 16) != 0 ? null : external);
    }
}
