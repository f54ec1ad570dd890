// Stand-in for Firestore's query snapshot: the documents of a collection, by id.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Only iteration is offered, while Firestore's snapshot also has getDocuments(), size() and
 * isEmpty().
 */
public final class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
