// Stand-in for Firestore's query document snapshot: its id, its fields, and toObject(Class), the
// fields set on a new object through its setters.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public final class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    public QueryDocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return fields;
    }

    /** Fields without a setter, or of a type the setter can't take, are left out. */
    public <T> T toObject(Class<T> type) {
        // Only setters are filled here, while Firestore's own mapper also fills public fields and
        // reports a field it cannot convert instead of skipping it.
        try {
            T object = type.getConstructor().newInstance();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (!name.startsWith("set") || name.length() < 4 || method.getParameterTypes().length != 1) {
                    continue;
                }
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (!fields.containsKey(key)) {
                    continue;
                }
                Object value = fields.get(key);
                Class<?> param = method.getParameterTypes()[0];
                if (value instanceof Long && (param == Integer.class || param == int.class)) {
                    // A Long outside the int range is cut down silently here, whereas Firestore's
                    // mapper throws for it.
                    value = ((Long) value).intValue();
                } else if (value instanceof Number && (param == Double.class || param == double.class)) {
                    value = ((Number) value).doubleValue();
                } else if (value != null && !param.isInstance(value)) {
                    continue;
                }
                method.invoke(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot fill " + type.getName(), e);
        }
    }
}
