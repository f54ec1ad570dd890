// Stand-in for Firestore's Kotlin extension (decompiled name): the Firestore of the given Firebase.
package d.e.c.m.b;

import com.google.firebase.firestore.FirebaseFirestore;

public final class a {
    private a() {
    }

    public static FirebaseFirestore a(d.e.c.b0.a firebase) {
        return FirebaseFirestore.getInstance();
    }
}
