// Stand-in for the Firebase entry object (decompiled name) that d.e.c.m.b.a takes.
package d.e.c.b0;

public final class a {
    public static final a a = new a();

    private a() {
    }
}
