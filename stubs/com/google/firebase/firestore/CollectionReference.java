// Stand-in for a Firestore collection reference, on the in-process store of FirebaseFirestore:
// one-time reads, snapshot listeners on the main thread, and document writes.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** Reads the collection once. */
    public Task<QuerySnapshot> get() {
        // Completes at once here, while Firestore's own get finishes asynchronously after reading
        // the cache or the server.
        return Tasks.forResult(snapshot());
    }

    /** Delivers the collection now and after each write to it, until the registration is removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(listener);
        synchronized (store) {
            List<Registration> list = store.listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                store.listeners.put(path, list);
            }
            list.add(registration);
        }
        registration.deliver();
        return registration;
    }

    /** Stores the object's getter values as a new document and answers with its id. */
    public Task<String> add(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            // Only get-prefixed getters become fields here; Firestore's class mapper also reads is
            // getters and public fields, and honours annotations such as Exclude.
            if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                    && method.getDeclaringClass() != Object.class) {
                try {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(data));
                } catch (ReflectiveOperationException e) {
                    return Tasks.forException(e);
                }
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        List<Registration> toTell;
        synchronized (store) {
            store.documents(path).put(id, fields);
            List<Registration> list = store.listeners.get(path);
            toTell = list == null ? new ArrayList<Registration>() : new ArrayList<>(list);
        }
        for (Registration registration : toTell) {
            registration.deliver();
        }
        return Tasks.forResult(id);
    }

    private QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<String, Map<String, Object>> doc : store.documents(path).entrySet()) {
                docs.add(new QueryDocumentSnapshot(doc.getKey(), new LinkedHashMap<>(doc.getValue())));
            }
        }
        return new QuerySnapshot(docs);
    }

    final class Registration implements ListenerRegistration {
        private final EventListener<QuerySnapshot> listener;

        Registration(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        void deliver() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    boolean active;
                    synchronized (store) {
                        List<Registration> list = store.listeners.get(path);
                        active = list != null && list.contains(Registration.this);
                    }
                    if (active) {
                        // The error argument is always null here, whereas Firestore passes a
                        // FirebaseFirestoreException when a listen fails.
                        listener.onEvent(snapshot(), null);
                    }
                }
            });
        }

        @Override
        public void remove() {
            synchronized (store) {
                List<Registration> list = store.listeners.get(path);
                if (list != null) {
                    list.remove(this);
                }
            }
        }
    }
}
