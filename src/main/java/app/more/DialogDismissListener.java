/*
 * Closes the dialog it is handed whenever its callback runs.
 */
package app.more;

public final class DialogDismissListener implements d.f.a.a {
    @Override // d.f.a.a
    public void a(d.f.a.b dialog) {
        dialog.dismiss();
    }
}
