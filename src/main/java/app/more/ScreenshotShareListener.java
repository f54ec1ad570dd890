/*
 * Captures the container view inside the anchor layout as a bitmap on click, offers it through a
 * share-image chooser, and saves it as a PNG in the app's external files directory. The URI form
 * and the subject and text extras depend on the Android version. The fragment supplies the
 * activity context and starts the chooser.
 */
package app.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gartanex.live.R;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenshotShareListener implements View.OnClickListener {
    public final PredictionFragment fragment;
    public final View anchorView;

    public ScreenshotShareListener(PredictionFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        View container = anchorView.findViewById(R.id.container);
        // The cache must be on for getDrawingCache to return the rendered view; createBitmap
        // copies it because turning the cache off discards the original.
        container.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(container.getDrawingCache());

        container.setDrawingCacheEnabled(false);

        // Null selects the app's own external files root; the Screenshots folder is created on
        // first use.
        File file = new File(fragment.requireActivity().getExternalFilesDir(null), "Screenshots");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A fixed name, so each tap overwrites the previous image.
        File imageFile = new File(file, "prediction.png");
        Uri uri;
        Intent intent;
        // From API 24, passing file URIs to other apps throws FileUriExposedException, so only
        // older versions share a plain file URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri fileUri = Uri.fromFile(imageFile);
            Intent legacyIntent = new Intent();
            legacyIntent.setAction("android.intent.action.SEND");
            legacyIntent.setType("image/*");
            legacyIntent.putExtra("android.intent.extra.SUBJECT", "");
            legacyIntent.putExtra("android.intent.extra.TEXT", "");
            uri = fileUri;
            intent = legacyIntent;

        } else {
            // Content URI via the app's FileProvider authority
            uri = FileProvider.getUriForFile(fragment.requireActivity(), "com.gartanex.live.provider", imageFile);
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.SUBJECT", "Copa Prediction");
            intent.putExtra("android.intent.extra.TEXT", "Predict who wins! Share your predictions with your friends and find out who's right.");
        }

        intent.putExtra("android.intent.extra.STREAM", uri);
        try {
            // If no app handles the send action, a toast is shown instead of crashing.
            Intent createChooser = Intent.createChooser(intent, "Share Screenshot");
            fragment.startActivity(createChooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireActivity(), "No App Available", Toast.LENGTH_SHORT).show();
        }

        // Write failures are only logged.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 85 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
