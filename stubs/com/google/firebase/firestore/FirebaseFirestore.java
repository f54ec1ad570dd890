// Stand-in for the Firestore server, which no registry serves: a small in-process store.
// Collections by path ("Football", "Football/<id>/livelink"), documents by id. Each JSON file named
// by the system property "firestore.data" gets its own store, loaded on first use; with no file
// the store starts empty. Shape: {"<collection path>": {"<doc id>": {"field": value}}}; whole
// numbers are Long, as Firestore gives them. Writes stay in memory.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> STORES = new HashMap<>();

    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    final Map<String, List<CollectionReference.Registration>> listeners = new HashMap<>();

    private FirebaseFirestore(String file) {
        if (file.isEmpty()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> paths = root.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject docs = root.getJSONObject(path);
                TreeMap<String, Map<String, Object>> collection = documents(path);
                for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    collection.put(id, (Map<String, Object>) value(docs.getJSONObject(id)));
                }
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed data file makes the first getInstance() for that path throw
            // this exception, which the real client never does, since it reads no such file.
            throw new IllegalStateException("cannot load Firestore data from " + file, e);
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        String file = System.getProperty("firestore.data", "");
        FirebaseFirestore store = STORES.get(file);
        if (store == null) {
            store = new FirebaseFirestore(file);
            STORES.put(file, store);
        }
        return store;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized TreeMap<String, Map<String, Object>> documents(String path) {
        TreeMap<String, Map<String, Object>> collection = collections.get(path);
        if (collection == null) {
            collection = new TreeMap<>();
            collections.put(path, collection);
        }
        return collection;
    }

    private static Object value(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i)));
            }
            return list;
        }
        return json;
    }
}
