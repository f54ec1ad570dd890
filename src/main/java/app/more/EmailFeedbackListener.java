/*
 * On tap, opens a chooser to send a feedback email filled with a template and device details. It
 * first finds the running SDK in Build.VERSION_CODES by reflection and stores an OS label in the
 * fragment's deviceOS. It then adds the app's version code, the device maker and model, and the
 * Firebase instance token.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;

public final class EmailFeedbackListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        // Each field overwrites deviceOS, and the loop stops at the first constant equal to
        // SDK_INT. On SDK 29 with release "10" the label is "Android 10(sdk 29)". If no constant
        // matches, it ends as "Android 10", set by the last field.
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;
            try {
                // The fields are static, so the object argument is ignored. If reading fails,
                // fieldValue stays -1 and never matches.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            }
            String os;
            if (fieldValue == Build.VERSION.SDK_INT) {
                StringBuilder sb = new StringBuilder();
                sb.append("Android ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("(sdk ");
                sb.append(fieldValue);
                sb.append(')');
                os = sb.toString();
            } else {
                os = "Android " + Build.VERSION.RELEASE;
            }
            fragment.deviceOS = os;
            // Keep the entry of the running SDK once it is found.
            if (fieldValue == Build.VERSION.SDK_INT) {
                break;
            }
        }
        StringBuilder message = new StringBuilder();
        message.append("Hello GartaNex,\n\nI would like to see the following improvements in your app :\n\n1.\n\n\n2.\n\n\n--------------------------------------------\nGartaNex version : ");
        String text;
        // Stays -1 in the email if the package lookup fails.
        int code = -1;
        try {
            Context context = fragment.requireContext();
            code = context.getPackageManager().getPackageInfo(fragment.requireContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        message.append(code);
        message.append("\nOS version : ");
        message.append(fragment.deviceOS);
        message.append("\nDevice model : ");
        message.append(Build.MANUFACTURER);
        message.append(' ');
        message.append(Build.MODEL);
        message.append("\nApp ID : ");
        message.append(FirebaseInstanceId.getInstance().getToken());
        message.append("\n--------------------------------------------");
        text = message.toString();
        // The message/rfc822 type and the chooser let the user pick any app that handles
        // email-type sends.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("message/rfc822");
        fragment.startActivity(Intent.createChooser(intent, "Send email..."));
    }

    public EmailFeedbackListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
