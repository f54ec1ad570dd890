package app.more;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * Loads the eight prediction images in order into imageBitmap1 to imageBitmap8 of the fragment. It
 * runs on its own thread, so the fields change while the UI runs.
 */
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
        // A null bitmap or any failure throws, and the catch below stops the whole run. Fields for
        // that URL and all later ones keep their previous values, so a failure on url3 leaves
        // imageBitmap3 to imageBitmap8 unchanged.
        try {
            Bitmap loadBitmap = prediction.loadBitmap(url1);
            Objects.requireNonNull(loadBitmap);
            prediction.imageBitmap1 = loadBitmap;
            Bitmap loadBitmap2 = prediction.loadBitmap(url2);
            Objects.requireNonNull(loadBitmap2);
            prediction.imageBitmap2 = loadBitmap2;
            Bitmap loadBitmap3 = prediction.loadBitmap(url3);
            Objects.requireNonNull(loadBitmap3);
            prediction.imageBitmap3 = loadBitmap3;
            Bitmap loadBitmap4 = prediction.loadBitmap(url4);
            Objects.requireNonNull(loadBitmap4);
            prediction.imageBitmap4 = loadBitmap4;
            Bitmap loadBitmap5 = prediction.loadBitmap(url5);
            Objects.requireNonNull(loadBitmap5);
            prediction.imageBitmap5 = loadBitmap5;
            Bitmap loadBitmap6 = prediction.loadBitmap(url6);
            Objects.requireNonNull(loadBitmap6);
            prediction.imageBitmap6 = loadBitmap6;
            Bitmap loadBitmap7 = prediction.loadBitmap(url7);
            Objects.requireNonNull(loadBitmap7);
            prediction.imageBitmap7 = loadBitmap7;
            Bitmap loadBitmap8 = prediction.loadBitmap(url8);
            Objects.requireNonNull(loadBitmap8);
            prediction.imageBitmap8 = loadBitmap8;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All eight URLs are taken as given, and any of them may be null.
     */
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
