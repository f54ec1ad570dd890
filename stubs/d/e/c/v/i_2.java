// Stand-in for Firestore's snapshot listener (decompiled name): a(snapshot, error).
package d.e.c.v;

public interface i_2 {
    void a(Object value, k error);
}
