/*
 * Runs a drag-to-pick bracket screen: eight source images feed four first-round views in pairs,
 * those four feed two second-round views, and those two feed one final view. onCreateView inflates
 * the layout, starts a Firestore read of the prediction collection handled by ImageListListener,
 * wires the share button, and tags every image view so onTouch and onDrag can tell views apart by
 * tag string. onTouch copies the touched image into the next level up as soon as a drag starts.
 * onDrag only tints and clears the drop targets, and when a drag ends with no accepted drop it
 * blanks the second-round and final views. Bitmaps are fetched over the network either on the
 * calling thread by loadBitmap or in the background by ImageLoadTask.
 */
package app.more;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.tasks.TaskExecutors;
import com.gartanex.live.R;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The fragment is its own touch and drag listener for every image view, so both callbacks branch
 * on the view's tag instead of using separate listener objects.
 */
public final class PredictionFragment extends Fragment implements View.OnTouchListener, View.OnDragListener {

    /**
     * Source images for views i1 to i8, one field per view, which onTouch copies into slots.
     * Nothing in this class assigns them, so a pick shows no image until these public fields are
     * set elsewhere.
     */
    public Bitmap imageBitmap1;

    public Bitmap imageBitmap2;

    public Bitmap imageBitmap3;

    public Bitmap imageBitmap4;

    public Bitmap imageBitmap5;

    public Bitmap imageBitmap6;

    public Bitmap imageBitmap7;

    public Bitmap imageBitmap8;

    /**
     * slotBitmap1 to slotBitmap4 hold the first-round picks shown in center1, center2, center5 and
     * center6 in that order. Slot 1 comes from i1 or i2, slot 2 from i3 or i4, slot 3 from i5 or
     * i6, and slot 4 from i7 or i8.
     */
    public Bitmap slotBitmap1;

    public Bitmap getSlotBitmap1() {
        return this.slotBitmap1;
    }

    public Bitmap slotBitmap2;

    public Bitmap getSlotBitmap2() {
        return this.slotBitmap2;
    }

    public Bitmap slotBitmap3;

    public Bitmap getSlotBitmap3() {
        return this.slotBitmap3;
    }

    public Bitmap slotBitmap4;

    public Bitmap getSlotBitmap4() {
        return this.slotBitmap4;
    }

    /**
     * Second-round pick shown in center3. It is copied from slotBitmap1 or slotBitmap2 when
     * center1 or center2 is dragged, and read back to fill center7 when center3 is dragged.
     */
    public Bitmap slotBitmap5;

    /**
     * Second-round pick shown in center4. It is copied from slotBitmap3 or slotBitmap4 when
     * center5 or center6 is dragged, and read back to fill center7 when center4 is dragged.
     */
    public Bitmap slotBitmap6;

    /**
     * Assigned in onCreateView, so it is null before the first view is created.
     */
    public FirebaseFirestore firestore;

    /**
     * Tags are compared with equals in the if chains of onTouch and onDrag, so each must be
     * distinct. If two were equal, the first matching branch would handle both views.
     */
    public final String tagImage1;
    public final String tagImage2;
    public final String tagImage3;
    public final String tagImage4;
    public final String tagImage5;
    public final String tagImage6;
    public final String tagImage7;
    public final String tagImage8;
    /**
     * Center tags follow the view ids, not the slot numbers: center5 (C5) shows slotBitmap3 and
     * center6 (C6) shows slotBitmap4.
     */
    public final String tagCenter1;
    public final String tagCenter2;
    public final String tagCenter3;
    public final String tagCenter4;
    public final String tagCenter5;
    public final String tagCenter6;
    public final String tagCenter7;

    /**
     * Fragments are re-created through this public no-argument constructor, so the tag values are
     * fixed here rather than passed in.
     */
    public PredictionFragment() {
        tagImage1 = "IMAGE1";
        tagImage2 = "IMAGE2";
        tagImage3 = "IMAGE3";
        tagImage4 = "IMAGE4";
        tagImage5 = "IMAGE5";
        tagImage6 = "IMAGE6";
        tagImage7 = "IMAGE7";
        tagImage8 = "IMAGE8";
        tagCenter1 = "C1";
        tagCenter2 = "C2";
        tagCenter3 = "C3";
        tagCenter4 = "C4";
        tagCenter5 = "C5";
        tagCenter6 = "C6";
        tagCenter7 = "C7";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_prediction, container, false);

        // Lets bitmaps be fetched over the network on the main thread
        StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        // The policy is set for the calling thread, here the main thread, so it covers that whole
        // thread and not only this fragment.
        StrictMode.setThreadPolicy(policy);
        this.firestore = FirebaseFirestore.getInstance();
        // The query result is delivered on the main thread to ImageListListener, which is given
        // this fragment. The view wiring below runs at once and does not wait for the result.
        this.firestore.collection("prediction").get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ImageListListener(this));


        ((LinearLayout) rootView.findViewById(R.id.share)).setOnClickListener(new ScreenshotShareListener(this, rootView));

        ((ImageView) rootView.findViewById(R.id.i1)).setTag( tagImage1);
        ((ImageView) rootView.findViewById(R.id.i2)).setTag( tagImage2);
        ((ImageView) rootView.findViewById(R.id.i1)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.i2)).setOnTouchListener(this);

        ((ImageView) rootView.findViewById(R.id.i3)).setTag( tagImage3);
        ((ImageView) rootView.findViewById(R.id.i4)).setTag( tagImage4);
        ((ImageView) rootView.findViewById(R.id.i3)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.i4)).setOnTouchListener(this);

        ((ImageView) rootView.findViewById(R.id.i5)).setTag( tagImage5);
        ((ImageView) rootView.findViewById(R.id.i6)).setTag( tagImage6);
        ((ImageView) rootView.findViewById(R.id.i5)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.i6)).setOnTouchListener(this);

        ((ImageView) rootView.findViewById(R.id.i7)).setTag( tagImage7);
        ((ImageView) rootView.findViewById(R.id.i8)).setTag( tagImage8);
        ((ImageView) rootView.findViewById(R.id.i7)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.i8)).setOnTouchListener(this);

        ((ImageView) rootView.findViewById(R.id.center1)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.center2)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.center5)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.center6)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.center3)).setOnTouchListener(this);
        ((ImageView) rootView.findViewById(R.id.center4)).setOnTouchListener(this);

        ((ImageView) rootView.findViewById(R.id.center1)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center2)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center1)).setTag( this.tagCenter1);
        ((ImageView) rootView.findViewById(R.id.center2)).setTag( this.tagCenter2);

        ((ImageView) rootView.findViewById(R.id.center5)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center6)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center5)).setTag( this.tagCenter5);
        ((ImageView) rootView.findViewById(R.id.center6)).setTag( this.tagCenter6);

        ((ImageView) rootView.findViewById(R.id.center3)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center4)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center3)).setTag( this.tagCenter3);
        ((ImageView) rootView.findViewById(R.id.center4)).setTag( this.tagCenter4);

        ((ImageView) rootView.findViewById(R.id.center7)).setOnDragListener(this);
        ((ImageView) rootView.findViewById(R.id.center7)).setTag( this.tagCenter7);
        // At this point i1 to i8 and center1 to center6 have touch listeners, and the seven center
        // views have drag listeners and tags. center7 has no touch listener, so it can only be
        // dropped on, never dragged.
        return rootView;
    }

    /**
     * Opens the URL and decodes the whole stream on the calling thread, blocking until it is done.
     * It returns null if the URL is malformed (MalformedURLException is an IOException), if the
     * connection or read fails, or if BitmapFactory cannot decode the bytes. Try-with-resources
     * closes the stream in every case.
     */
    public final Bitmap loadBitmap(String src) {
        Bitmap mIcon = null;

        try (InputStream in = (new URL(src)).openStream()) {
            mIcon = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mIcon;
    }

    /**
     * Only ACTION_DOWN starts work. The image is placed in the next slot before the drag begins,
     * so the pick is committed on touch rather than on drop. Example: touching i3 sets slotBitmap2
     * to imageBitmap3, shows it in center2, then starts a drag with a shadow of i3 and clip text
     * IMAGE3. Returning false leaves the event to the view's own handling.
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Every view wired to this listener is tagged in onCreateView, so the tag is never absent for them.
        String id = v.getTag().toString();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stays null when the tag matches no branch, and then no drag starts.
                DragShadowBuilder dragShadowBuilder = null;
                // The clip carries the touched view's tag, but onDrag works only from the target
                // view's tag and never reads the clip.
                ClipData dragData = ClipData.newPlainText("some label", id);

                if (id.equals(this.tagImage1)) {
                    this.slotBitmap1 = this.imageBitmap1;
                    ((ImageView) this.requireView().findViewById(R.id.center1)).setImageBitmap(this.getSlotBitmap1());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i1));
                } else if (id.equals(this.tagImage2)) {
                    this.slotBitmap1 = this.imageBitmap2;
                    ((ImageView) this.requireView().findViewById(R.id.center1)).setImageBitmap(this.getSlotBitmap1());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i2));
                } else if (id.equals(this.tagImage3)) {
                    this.slotBitmap2 = this.imageBitmap3;
                    ((ImageView) this.requireView().findViewById(R.id.center2)).setImageBitmap(this.getSlotBitmap2());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i3));
                } else if (id.equals(this.tagImage4)) {
                    this.slotBitmap2 = this.imageBitmap4;
                    ((ImageView) this.requireView().findViewById(R.id.center2)).setImageBitmap(this.getSlotBitmap2());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i4));
                } else if (id.equals(this.tagImage5)) {
                    this.slotBitmap3 = this.imageBitmap5;
                    ((ImageView) this.requireView().findViewById(R.id.center5)).setImageBitmap(this.getSlotBitmap3());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i5));
                } else if (id.equals(this.tagImage6)) {
                    this.slotBitmap3 = this.imageBitmap6;
                    ((ImageView) this.requireView().findViewById(R.id.center5)).setImageBitmap(this.getSlotBitmap3());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i6));
                } else if (id.equals(this.tagImage7)) {
                    this.slotBitmap4 = this.imageBitmap7;
                    ((ImageView) this.requireView().findViewById(R.id.center6)).setImageBitmap(this.getSlotBitmap4());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i7));
                } else if (id.equals(this.tagImage8)) {
                    this.slotBitmap4 = this.imageBitmap8;
                    ((ImageView) this.requireView().findViewById(R.id.center6)).setImageBitmap(this.getSlotBitmap4());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.i8));
                } else if (id.equals(this.tagCenter1)) {
                    this.slotBitmap5 = this.getSlotBitmap1();
                    ((ImageView) this.requireView().findViewById(R.id.center3)).setImageBitmap(this.getSlotBitmap1());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center1));
                } else if (id.equals(this.tagCenter2)) {
                    this.slotBitmap5 = this.getSlotBitmap2();
                    ((ImageView) this.requireView().findViewById(R.id.center3)).setImageBitmap(this.getSlotBitmap2());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center2));
                } else if (id.equals(this.tagCenter5)) {
                    this.slotBitmap6 = this.getSlotBitmap3();
                    ((ImageView) this.requireView().findViewById(R.id.center4)).setImageBitmap(this.getSlotBitmap3());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center5));
                } else if (id.equals(this.tagCenter6)) {
                    this.slotBitmap6 = this.getSlotBitmap4();
                    ((ImageView) this.requireView().findViewById(R.id.center4)).setImageBitmap(this.getSlotBitmap4());
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center6));
                } else if (id.equals(this.tagCenter3)) {
                    ((ImageView) this.requireView().findViewById(R.id.center7)).setImageBitmap(this.slotBitmap5);
                    // The final level stores no slot. center7 just shows slotBitmap5 or
                    // slotBitmap6, and the shadow is built from center7 itself, which now carries
                    // that image.
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center7));
                } else if (id.equals(this.tagCenter4)) {
                    ((ImageView) this.requireView().findViewById(R.id.center7)).setImageBitmap(this.slotBitmap6);
                    dragShadowBuilder = new DragShadowBuilder((ImageView) this.requireView().findViewById(R.id.center7));
                }

                // The local state is null and the flags are 0, so only the clip data travels with
                // the drag.
                if (dragShadowBuilder != null) {
                    v.startDrag(dragData, dragShadowBuilder, null, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports the tap as a click so that click listeners and accessibility services
                // see it.
                v.performClick();
                break;
        }

        return false;
    }

    /**
     * Receives drag events only for the seven center views and drives their highlight. Views are
     * tinted green (blue for center3 and center4) while a drag runs or after the pointer leaves,
     * light gray while the pointer is over them, and cleared on drop and when the drag ends. It
     * decides nothing about which image goes where, because onTouch has already done that.
     */
    public boolean onDrag(View v, DragEvent event) {
        String id = v.getTag().toString();
        ImageView centerView;
        int centerId;
        switch (event.getAction()) {

            // Returning true on ACTION_DRAG_STARTED keeps this view receiving the rest of the
            // drag's events, including the drop. ACTION_DRAG_EXITED shares this code to restore
            // the running-drag tint.
            case DragEvent.ACTION_DRAG_STARTED:
            case DragEvent.ACTION_DRAG_EXITED:

                if (id.equals(this.tagCenter1)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center1);
                    centerView.setColorFilter(Color.GREEN);
                    centerId = R.id.center1;
                } else if (id.equals(this.tagCenter2)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center2);
                    centerView.setColorFilter(Color.GREEN);
                    centerId = R.id.center2;
                } else if (id.equals(this.tagCenter3)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center3);
                    centerView.setColorFilter(Color.BLUE);
                    centerId = R.id.center3;
                } else if (id.equals(this.tagCenter4)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center4);
                    centerView.setColorFilter(Color.BLUE);
                    centerId = R.id.center4;
                } else if (id.equals(this.tagCenter5)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center5);
                    centerView.setColorFilter(Color.GREEN);
                    centerId = R.id.center5;
                } else if (id.equals(this.tagCenter6)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center6);
                    centerView.setColorFilter(Color.GREEN);
                    centerId = R.id.center6;
                } else {
                    // Only the seven center tags reach onDrag, so views wired in onCreateView
                    // never take this exit.
                    if (!id.equals(this.tagCenter7)) {
                        return true;
                    }

                    centerView = (ImageView) this.requireView().findViewById(R.id.center7);
                    centerView.setColorFilter(Color.GREEN);
                    centerId = R.id.center7;
                }

                // centerId records which view the branch chose. Looking it up again returns that
                // same view, and invalidate makes it redraw with the new filter.
                centerView = (ImageView) this.requireView().findViewById(centerId);


                centerView.invalidate();
                return true;

            // Position updates need no change and fall through to the final return true.
            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            // The break leads to return true, which marks the drop as accepted. As a result,
            // event.getResult() is true in ACTION_DRAG_ENDED whenever the pointer was released
            // over any center view.
            case DragEvent.ACTION_DROP:
                if (id.equals(this.tagCenter1)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center1);

                    centerView.clearColorFilter();
                    centerId = R.id.center1;
                } else if (id.equals(this.tagCenter2)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center2);
                    centerView.clearColorFilter();
                    centerId = R.id.center2;
                } else if (id.equals(this.tagCenter3)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center3);
                    centerView.clearColorFilter();
                    centerId = R.id.center3;
                } else if (id.equals(this.tagCenter4)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center4);
                    centerView.clearColorFilter();
                    centerId = R.id.center4;
                } else if (id.equals(this.tagCenter5)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center5);
                    centerView.clearColorFilter();
                    centerId = R.id.center5;
                } else if (id.equals(this.tagCenter6)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center6);
                    centerView.clearColorFilter();
                    centerId = R.id.center6;
                } else {
                    if (!id.equals(this.tagCenter7)) {
                        break;
                    }

                    centerView = (ImageView) this.requireView().findViewById(R.id.center7);
                    centerView.clearColorFilter();
                    centerId = R.id.center7;
                }

                centerView = (ImageView) this.requireView().findViewById(centerId);

                centerView.invalidate();
                break;

            // Every center view receives this event, so each clears its own tint and then runs the
            // result check below. Example: dragging i1 and releasing it over empty space gives
            // getResult() false, so center3, center4 and center7 are blanked, while center1 keeps
            // imageBitmap1 from the touch. slotBitmap5 and slotBitmap6 are not reset, only the
            // views.
            case DragEvent.ACTION_DRAG_ENDED:
                clearFilter:
                {
                    if (id.equals(this.tagCenter1)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center1);
                        centerView.clearColorFilter();
                        centerId = R.id.center1;
                    } else if (id.equals(this.tagCenter2)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center2);
                        centerView.clearColorFilter();
                        centerId = R.id.center2;
                    } else if (id.equals(this.tagCenter3)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center3);
                        centerView.clearColorFilter();
                        centerId = R.id.center3;
                    } else if (id.equals(this.tagCenter4)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center4);
                        centerView.clearColorFilter();
                        centerId = R.id.center4;
                    } else if (id.equals(this.tagCenter5)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center5);
                        centerView.clearColorFilter();
                        centerId = R.id.center5;
                    } else if (id.equals(this.tagCenter6)) {
                        centerView = (ImageView) this.requireView().findViewById(R.id.center6);
                        centerView.clearColorFilter();
                        centerId = R.id.center6;
                    } else {
                        if (!id.equals(this.tagCenter7)) {
                            // Leaving the labeled block skips the invalidate but still reaches the
                            // result check.
                            break clearFilter;
                        }

                        centerView = (ImageView) this.requireView().findViewById(R.id.center7);
                        centerView.clearColorFilter();
                        centerId = R.id.center7;
                    }

                    centerView = (ImageView) this.requireView().findViewById(centerId);
                    centerView.invalidate();
                }

                // The drop was not accepted: clear the dragged previews
                if (!event.getResult()) {
                    ((ImageView) this.requireView().findViewById(R.id.center4)).setImageBitmap(null);
                    ((ImageView) this.requireView().findViewById(R.id.center3)).setImageBitmap(null);
                    ((ImageView) this.requireView().findViewById(R.id.center7)).setImageBitmap(null);
                }
                return true;

            // Light gray marks the view under the pointer. ACTION_DRAG_EXITED switches it back to
            // the running-drag color.
            case DragEvent.ACTION_DRAG_ENTERED:
                if (id.equals(this.tagCenter1)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center1);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center1;
                } else if (id.equals(this.tagCenter2)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center2);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center2;
                } else if (id.equals(this.tagCenter3)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center3);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center3;
                } else if (id.equals(this.tagCenter4)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center4);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center4;
                } else if (id.equals(this.tagCenter5)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center5);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center5;
                } else if (id.equals(this.tagCenter6)) {
                    centerView = (ImageView) this.requireView().findViewById(R.id.center6);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center6;
                } else {
                    if (!id.equals(this.tagCenter7)) {
                        return true;
                    }

                    centerView = (ImageView) this.requireView().findViewById(R.id.center7);
                    centerView.setColorFilter(Color.LTGRAY);
                    centerId = R.id.center7;
                }

                centerView = (ImageView) this.requireView().findViewById(centerId);

                centerView.invalidate();
                return true;

            // Any other action is reported as not handled.
            default:
                return false;
        }

        // Reached after ACTION_DROP and ACTION_DRAG_LOCATION.
        return true;
    }

    /**
     * Downloads one image off the main thread and shows it in the given view. It uses raw
     * AsyncTask types, so nothing at compile time checks the argument type. Nothing in this class
     * creates one.
     */
    public static final class ImageLoadTask extends AsyncTask {
        public ImageView imageView;

        @Override
        public Object doInBackground(Object[] params) {
            // execute must be called with String arguments, because the varargs array is cast to
            // String[] and would throw ClassCastException otherwise. Only the first URL is used.
            String[] url = (String[]) params;
            String src = url[0];
            Bitmap mIcon;
            // Decodes the same way as loadBitmap, giving null for a bad URL, a read failure or
            // undecodable data.
            try (InputStream in = (new URL(src)).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                mIcon = null;
            }

            return mIcon;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground finishes. A null result clears the
            // view's image.
            Bitmap bitmap = (Bitmap) result;
            super.onPostExecute(bitmap);
            this.imageView.setImageBitmap(bitmap);
        }

        /**
         * Keeps the target view until the task finishes.
         */
        public ImageLoadTask(ImageView img) {
            super();
            this.imageView = img;
        }
    }
}
