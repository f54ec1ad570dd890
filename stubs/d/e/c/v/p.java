// Stand-in for Firestore's listener registration (decompiled name).
package d.e.c.v;

public interface p {
    void remove();
}
