// Stand-in for the instance-id token service (a server's): this device has no token until the
// first sync, p(), issues one. Only the members the app calls.
package com.google.firebase.iid;

import java.util.Objects;
import java.util.UUID;

import d.e.c.x.p0;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** The sender the tokens are issued for. */
    public final String f = "gartanex-live";
    private p0.a token;

    private FirebaseInstanceId() {
    }

    /** getInstance */
    public static FirebaseInstanceId f() {
        return INSTANCE;
    }

    /** Checks that a sender is set. */
    public static void c(String sender) {
        Objects.requireNonNull(sender, "sender");
    }

    /** The token as stored, without syncing. */
    public synchronized p0.a i() {
        return token;
    }

    /** Whether the given token needs a sync. */
    public boolean s(p0.a token) {
        return token == null;
    }

    /** Sync: issues this device's token. */
    public synchronized void p() {
        if (token == null) {
            token = new p0.a(UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
