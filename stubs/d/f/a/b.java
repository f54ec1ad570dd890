// Stand-in for an outside dialog library's dialog (decompiled name), not served: an
// android.app.AlertDialog with the title, the message and each button whose text is given, in the
// given background and text colours; a press hands the dialog to that button's listener.
package d.f.a;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class b extends android.app.AlertDialog {

    /**
     * type is the library's dialog kind, and the last argument is left null by every caller; this
     * stand-in shows neither.
     */
    public b(Context context, Integer type, String title, String message,
             String positiveText, String negativeText, String neutralText,
             a positiveListener, a negativeListener, a neutralListener,
             final Integer positiveBackground, final Integer positiveTextColor,
             final Integer negativeBackground, final Integer negativeTextColor,
             final Integer neutralBackground, final Integer neutralTextColor, Integer unused) {
        super(context);
        setTitle(title);
        setMessage(message);
        addButton(BUTTON_POSITIVE, positiveText, positiveListener);
        addButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        addButton(BUTTON_NEUTRAL, neutralText, neutralListener);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                colour(getButton(BUTTON_POSITIVE), positiveBackground, positiveTextColor);
                colour(getButton(BUTTON_NEGATIVE), negativeBackground, negativeTextColor);
                colour(getButton(BUTTON_NEUTRAL), neutralBackground, neutralTextColor);
            }
        });
    }

    private void addButton(int which, String text, final a listener) {
        if (text == null) {
            return;
        }
        setButton(which, text, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (listener != null) {
                    listener.a(b.this);
                }
            }
        });
    }

    private static void colour(Button button, Integer background, Integer textColor) {
        if (button == null) {
            return;
        }
        if (background != null) {
            button.setBackgroundColor(background);
        }
        if (textColor != null) {
            button.setTextColor(textColor);
        }
    }
}
