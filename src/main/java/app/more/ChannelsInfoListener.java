/*
 * On tap, shows a notice dialog built through b, saying that channels are not hosted and giving a
 * mail contact, with a single "OK" label and a DialogDismissListener.
 */
package app.more;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import d.f.a.b;

import java.util.Objects;

public final class ChannelsInfoListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        Integer dialogType = 3;
        Integer greenColor = Color.parseColor("#00871F");
        Integer whiteColor = Color.parseColor("#ffffff");
        DialogDismissListener dismissListener = new DialogDismissListener();
        // getContext returns null once the fragment is detached, and this throws at that point,
        // before the dialog is built.
        Objects.requireNonNull(context);
        AlertDialog dialog = new b(
                context,
                dialogType,
                "GartaNex",
                "We are not hosting any channels, all the links are available on the internet. If you find anything of yours, please inform us to the following mail id - feedback@mail.example",
                "OK",
                null,
                null,
                dismissListener,
                null,
                null,
                greenColor,
                whiteColor,
                null,
                null,
                null,
                null,
                null);
        // Runs on the main thread as a click callback, where dialogs must be shown.
        dialog.show();
    }

    public ChannelsInfoListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
