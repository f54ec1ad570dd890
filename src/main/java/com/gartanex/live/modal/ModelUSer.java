/*
 * Bean holding a date and a token as strings, with a no-argument constructor and getters and
 * setters for reflection-based mapping; @Keep stops the shrinker from removing or renaming it.
 */
package com.gartanex.live.modal;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ModelUSer {
    private String date;
    private String token;

    public ModelUSer() {
        // 3 is binary 11, so both fields start null.
        this(null, null, 3, null);
    }

    public ModelUSer(String date, String token) {
        this.date = date;
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public String getToken() {
        return token;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ModelUSer(String date, String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : token);
    }
}
