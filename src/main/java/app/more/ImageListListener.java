/*
 * Handles the finished query behind the prediction page. On success, each returned document fills
 * the page. The trophy image goes to cup_img through Glide and the title goes to the name text.
 * The eight image URLs go both to a BitmapLoadTask on a new thread, which stores bitmaps in the
 * fragment, and to one PredictionFragment.ImageLoadTask per ImageView, i1 to i8. On failure the
 * error is only logged.
 */
package app.more;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartanex.live.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;
import java.util.Objects;

public final class ImageListListener implements OnCompleteListener {

    public final PredictionFragment fragment;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // A result that comes after the page's view was destroyed has nothing left to fill.
            if (fragment.getView() == null) {
                return;
            }
            QuerySnapshot result = (QuerySnapshot) task.getResult();
            // Throws if a successful task carries no result.
            Objects.requireNonNull(result);
            Iterator<QueryDocumentSnapshot> it = result.iterator();
            // Each document rewrites the same views, so when there are several documents the last
            // one is what stays shown.
            while (it.hasNext()) {
                QueryDocumentSnapshot document = it.next();
                // A missing field gives null; a field that is not a string throws
                // ClassCastException.
                String image1 = (String) document.getData().get("img1");
                String image2 = (String) document.getData().get("img2");
                String image3 = (String) document.getData().get("img3");
                String image4 = (String) document.getData().get("img4");
                String image5 = (String) document.getData().get("img5");
                String image6 = (String) document.getData().get("img6");
                String image7 = (String) document.getData().get("img7");
                String image8 = (String) document.getData().get("img8");
                System.out.println("img*********" + image1);
                // Read after the null check above, so it is set; requireView below returns the
                // same view.
                View view = fragment.getView();
                Glide.with(fragment.requireContext()).load((String) document.getData().get("trophy")).into(
                        (ImageView) view.findViewById(R.id.cup_img));

                ((TextView) view.findViewById(R.id.name)).setText((String) document.getData().get("title"));
                // The bitmap loads run off the main thread, separately from the per-view tasks
                // that follow.
                new Thread(new BitmapLoadTask(fragment, image1, image2, image3, image4, image5, image6, image7, image8)).start();
                ImageView i1 = fragment.requireView().findViewById(R.id.i1);
                // Each view gets its own task with the URL of the same index, so i1 shows img1, i2
                // shows img2, and so on.
                new PredictionFragment.ImageLoadTask(i1).execute(new String[]{image1});
                ImageView i2 = fragment.requireView().findViewById(R.id.i2);
                new PredictionFragment.ImageLoadTask(i2).execute(new String[]{image2});

                ImageView i3 = fragment.requireView().findViewById(R.id.i3);
                new PredictionFragment.ImageLoadTask(i3).execute(new String[]{image3});

                ImageView i4 = fragment.requireView().findViewById(R.id.i4);
                new PredictionFragment.ImageLoadTask(i4).execute(new String[]{image4});

                ImageView i5 = fragment.requireView().findViewById(R.id.i5);
                new PredictionFragment.ImageLoadTask(i5).execute(new String[]{image5});

                ImageView i6 = fragment.requireView().findViewById(R.id.i6);
                new PredictionFragment.ImageLoadTask(i6).execute(new String[]{image6});

                ImageView i7 = fragment.requireView().findViewById(R.id.i7);
                new PredictionFragment.ImageLoadTask(i7).execute(new String[]{image7});

                ImageView i8 = fragment.requireView().findViewById(R.id.i8);
                new PredictionFragment.ImageLoadTask(i8).execute(new String[]{image8});
            }
            return;
        }
        // Failures only log the exception, and the page keeps whatever it showed before.
        Log.d("TAG", "Error getting documents: ", task.getException());
    }

    public ImageListListener(PredictionFragment fragment) {
        this.fragment = fragment;
    }
}
