/*
 * Runs on a worker thread to fetch eight images through PredictionFragment.loadBitmap and store
 * them, in order, in the fragment's imageBitmap1 to imageBitmap8 fields. ImageListListener creates
 * it with the eight URLs read from one Firestore document and starts it on a new Thread.
 */
package app.more;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapLoadTask implements Runnable {

    public final PredictionFragment prediction;
    public final String url1;
    public final String url2;
    public final String url3;
    public final String url4;
    public final String url5;
    public final String url6;
    public final String url7;
    public final String url8;


    @Override
    public final void run() {
        // Loads run one after another. If any URL gives a null bitmap, requireNonNull throws and
        // the later fields keep what they held before. For example, a null third image leaves
        // imageBitmap1 and imageBitmap2 updated and imageBitmap3 to imageBitmap8 unchanged.
        try {
            Bitmap bitmap1 = prediction.loadBitmap(url1);
            Objects.requireNonNull(bitmap1);
            prediction.imageBitmap1 = bitmap1;
            Bitmap bitmap2 = prediction.loadBitmap(url2);
            Objects.requireNonNull(bitmap2);
            prediction.imageBitmap2 = bitmap2;
            Bitmap bitmap3 = prediction.loadBitmap(url3);
            Objects.requireNonNull(bitmap3);
            prediction.imageBitmap3 = bitmap3;
            Bitmap bitmap4 = prediction.loadBitmap(url4);
            Objects.requireNonNull(bitmap4);
            prediction.imageBitmap4 = bitmap4;
            Bitmap bitmap5 = prediction.loadBitmap(url5);
            Objects.requireNonNull(bitmap5);
            prediction.imageBitmap5 = bitmap5;
            Bitmap bitmap6 = prediction.loadBitmap(url6);
            Objects.requireNonNull(bitmap6);
            prediction.imageBitmap6 = bitmap6;
            Bitmap bitmap7 = prediction.loadBitmap(url7);
            Objects.requireNonNull(bitmap7);
            prediction.imageBitmap7 = bitmap7;
            Bitmap bitmap8 = prediction.loadBitmap(url8);
            Objects.requireNonNull(bitmap8);
            prediction.imageBitmap8 = bitmap8;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BitmapLoadTask(PredictionFragment predictionFragment, String url1, String url2,
                          String url3, String url4, String url5, String url6,
                          String url7, String url8) {
        this.prediction = predictionFragment;
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
        this.url4 = url4;
        this.url5 = url5;
        this.url6 = url6;
        this.url7 = url7;
        this.url8 = url8;
    }
}
