// Stand-in for an outside dialog library's button listener (decompiled name), not served.
package d.f.a;

public interface a {
    void a(b dialog);
}
