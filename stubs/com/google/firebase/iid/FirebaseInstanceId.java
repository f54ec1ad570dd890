// Stand-in for the instance-id token service (a server's): this device has no token until the
// first getToken() call's sync issues one. Only the members the app calls.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The stored token, or null; a missing one starts the sync that issues it for later calls. */
    public synchronized String getToken() {
        String stored = token;
        if (stored == null) {
            // Set at once to 32 random hex characters, so the very next call already gets it.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return stored;
    }
}
