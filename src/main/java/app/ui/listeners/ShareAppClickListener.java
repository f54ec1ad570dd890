/*
 * Shares the app on click, chosen by the home activity's playStore flag: when set, a plain-text
 * message with a download link is sent; otherwise the installed APK is copied to an ExtractedApk
 * folder in the external cache and offered through a FileProvider content URI in a chooser.
 * Package lookup failures escape as unchecked exceptions, while file errors end in a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gartanex.live.HomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Share App Click Listener
 */
public final class ShareAppClickListener implements View.OnClickListener{
    public final HomeActivity activity;

    @Override
    public final void onClick(View v) {
        String publicSourceDir;
        try {
            if (activity.playStore) {
                Intent shareTextIntent = new Intent();
                shareTextIntent.setAction(Intent.ACTION_SEND);
                shareTextIntent.putExtra(Intent.EXTRA_TEXT, "Watch all your favourite football and cricket matches on MatchHub App.\n "+
                        "\uD83D\uDCAF Free to watch .\n" +
                        " \uD83D\uDCF1 Download it here now \n https://matchhub.example/app" );
                shareTextIntent.setType("text/plain");
                activity.startActivity(shareTextIntent);
            } else {
                PackageManager pm = activity.getApplicationContext().getPackageManager();
                // Looks up this app's own package; a NameNotFoundException here skips the inner IO
                // catch and reaches the outer one.
                ApplicationInfo appInfo = pm.getApplicationInfo(activity.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                // publicSourceDir is the path of the installed APK file, which becomes the copy
                // source.
                publicSourceDir = appInfo.publicSourceDir;
                Intent shareApkIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard MIME type lets any receiving app match the chooser.
                shareApkIntent.setType("*/*");
                File apk = new File(publicSourceDir);
                try {
                    File folder = new File(activity.getApplicationContext().getExternalCacheDir() + "/ExtractedApk");
                    // Continues if the folder already exists or was just created; if neither
                    // holds, the click ends silently with nothing shared.
                    if (folder.isDirectory() || folder.mkdirs()) {
                        // Names the copy after the app label with spaces removed and lowercased,
                        // e.g. a label "My App" gives myapp.apk.
                        String tmpPath = folder.getPath() + '/' + activity.getString(appInfo.labelRes).replace(" ", "").toLowerCase() + ".apk";
                        File copyApk = new File(tmpPath);
                        // An existing copy is reused; FileOutputStream truncates it before the new
                        // bytes are written.
                        if (copyApk.exists() || copyApk.createNewFile()) {
                            try (InputStream in = new FileInputStream(apk);
                                 OutputStream out = new FileOutputStream(copyApk)) {
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream; try-with-resources closes both streams even if a write
                                // fails.
                                byte[] buf = new byte[1024];
                                int len;
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                            }
                            System.out.println("File copied.");
                            // The authority must match a provider declared in the manifest,
                            // otherwise getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.gartanex.live.provider", copyApk);
                            shareApkIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            activity.startActivity(Intent.createChooser(shareApkIntent, "Share app via"));
                        }
                    }
                } catch (IOException e) {
                    // Any IOException while creating the file or copying ends with a short toast
                    // instead of the chooser.
                    e.printStackTrace();
                    Toast.makeText(activity, "The app could not be shared", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so it is rethrown through sneakyThrow; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }

    }

    public ShareAppClickListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast a no-op at runtime, so the original exception is
        // thrown unchanged while the compiler sees no checked throw.
        throw (T) thrown;
    }
}
