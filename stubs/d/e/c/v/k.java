// Stand-in for Firestore's exception type (decompiled name).
package d.e.c.v;

public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
