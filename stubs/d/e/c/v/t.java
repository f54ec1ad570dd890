// Stand-in for Firestore's query snapshot (decompiled name): the documents of a collection, by id.
package d.e.c.v;

import java.util.Iterator;
import java.util.List;

public final class t implements Iterable<s> {
    private final List<s> documents;

    public t(List<s> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<s> iterator() {
        return documents.iterator();
    }
}
