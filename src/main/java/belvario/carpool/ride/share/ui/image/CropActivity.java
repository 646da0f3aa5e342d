/*
 * Lets the user crop one image, passed in as a Uri extra, to a square and returns the cropped
 * file's Uri as the activity result. A background AsyncTask decodes the image with the display's
 * short side as the limit and reads its EXIF rotation, then hands both to the CropTransformerView
 * while a progress bar covers the wait. Tapping the button snapshots the view's bitmap, crop
 * matrix and size into a CropRequest. A second task then draws and compresses the crop off the
 * main thread and finishes. onStop cancels both tasks, and onStart restarts only a load that was
 * cut short.
 */
package belvario.carpool.ride.share.ui.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.CropTransformerView;
import belvario.carpool.ride.share.ui.widgets.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class CropActivity extends AppCompatActivity {

    private CropTransformerView cropView;
    private Button cropButton;
    private ProgressBar loadingView;
    private Uri sourceUri;
    /**
     * Kept so onStop can cancel it. A cancelled crop is not restarted, so the user has to tap
     * again.
     */
    private AsyncTask cropTask;
    /**
     * Also tested in onStart, where isCancelled() is true only after onStop cut a load short.
     */
    private AsyncTask loadTask;

    /**
     * Sets the decode limit. On a 1080x1920 screen this returns 1080 in either orientation, so
     * rotating does not change the limit.
     */
    private int getDisplayShortSide() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        if (size.x < size.y) {
            return size.x;
        } else {
            return size.y;
        }
    }

    private void readSourceUri() {
        // Expects the extra key "uri", the key that OverlapActivity.buildCropIntent sets.
        sourceUri = getIntent().getExtras().getParcelable("uri");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);
        cropView = (CropTransformerView) findViewById(R.id.crop_transform_view);
        loadingView = (ProgressBar) findViewById(R.id.loading_view);
        cropButton = (Button) findViewById(R.id.crop_button);
        cropButton.setOnClickListener(new CropClickListener());
        readSourceUri();
        // Without a source there is nothing to crop, so the activity closes without calling
        // setResult, and the caller sees RESULT_CANCELED.
        if (sourceUri != null) {
            loadTask = new LoadImageTask(getDisplayShortSide()).execute(sourceUri);
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first onStart after onCreate the load is still running and not cancelled, so no
        // second task starts here.
        if (loadTask != null && loadTask.isCancelled()) {
            loadTask = new LoadImageTask(getDisplayShortSide()).execute(sourceUri);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (cropTask != null) {
            cropTask.cancel(true);
        }
    }

    private class CropClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Bitmap original = cropView.getBitmap();
            if (original != null) {
                // The view size is cast to int, dropping any fraction, and becomes both the width
                // and the height of the output square.
                CropRequest request = new CropRequest((int) cropView.getSize(), original,
                        cropView.getCropMatrix());
                cropTask = new CropTask().execute(request);
            } else {
                finish();
            }
        }
    }

    /**
     * Passed as the single AsyncTask parameter, and only requests[0] is read.
     */
    private static class CropRequest {

        private final int size;
        private final Bitmap bitmap;
        private final Matrix matrix;

        private CropRequest(int size, Bitmap bitmap, Matrix matrix) {
            this.size = size;
            this.bitmap = bitmap;
            this.matrix = matrix;
        }

        int getSize() {
            return size;
        }

        Bitmap getBitmap() {
            return bitmap;
        }

        Matrix getMatrix() {
            return matrix;
        }

    }

    private class CropTask extends AsyncTask<CropRequest, Void, Uri> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Uri cropBitmap(CropRequest... requests) {
            CropRequest request = requests[0];
            Bitmap bitmap = Bitmap.createBitmap(request.getSize(), request.getSize(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The crop matrix maps the source bitmap into the square's coordinates. Anything
            // mapped outside 0..size is clipped by the canvas, and uncovered pixels stay
            // transparent in the ARGB_8888 buffer.
            canvas.drawBitmap(request.getBitmap(), request.getMatrix(), new Paint());
            try {
                String path = ImageCompressor.compressToFile(bitmap, getApplicationContext(),
                        request.getSize(), request.getSize(), 0, 1);
                bitmap.recycle();
                // A null path and an IOException both fall through to null, which deliverResult
                // treats as no result.
                if (path != null) {
                    return Uri.fromFile(new File(path));
                }
            } catch (IOException e) {
                // NOP
            }
            return null;
        }

        protected void deliverResult(Uri cropUri) {
            // A null Uri still finishes the activity, only without setResult, so the caller sees a
            // cancellation.
            if (cropUri != null) {
                Intent result = new Intent();
                result.setData(cropUri);
                setResult(RESULT_OK, result);
            }
            finish();
        }

        @Override
        protected Uri doInBackground(CropRequest... cropRequests) {
            return cropBitmap(cropRequests);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            deliverResult(uri);
        }
    }

    private class LoadImageTask extends AsyncTask<Uri, Void, LoadImageTask.LoadedImage> {

        /**
         * Carries the decoded drawable and the EXIF rotation in degrees from the background thread
         * to the main thread.
         */
        class LoadedImage {

            private Drawable drawable;
            private int rotation;

            public LoadedImage(Drawable drawable, int rotation) {
                this.drawable = drawable;
                this.rotation = rotation;
            }
        }

        private final int maxSize;

        LoadImageTask(int maxSize) {
            this.maxSize = maxSize;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.INVISIBLE);
            cropButton.setVisibility(View.INVISIBLE);
        }

        /**
         * Passes maxSize to the sampled decode and converts the EXIF orientation tag to degrees.
         * Any IOException yields null instead of failing the task.
         */
        protected LoadedImage loadImage(Uri... uris) {
            LoadedImage loadedImage;
            try {
                Bitmap bitmap = ImageCompressor.decodeSampledBitmap(CropActivity.this, sourceUri, maxSize);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                int rotation = ImageCompressor.exifToDegrees(ImageCompressor.getExifOrientation(CropActivity.this, sourceUri));
                loadedImage = new LoadedImage(drawable, rotation);
            } catch (IOException fnfe) {
                fnfe.printStackTrace();
                loadedImage = null;
            }
            return loadedImage;
        }

        /**
         * The views are shown again even when loading failed. In that case the crop view gets no
         * drawable, and a tap on the button finishes the activity if the view reports no bitmap.
         */
        protected void onImageLoaded(LoadedImage image) {
            loadingView.setVisibility(View.INVISIBLE);
            cropView.setVisibility(View.VISIBLE);
            cropButton.setVisibility(View.VISIBLE);
            if (image != null && image.drawable != null) {
                cropView.setDrawable(image.drawable);
                cropView.setRotationAngle(image.rotation);
            }
        }

        @Override
        protected LoadedImage doInBackground(Uri... uris) {
            return loadImage(uris);
        }

        @Override
        protected void onPostExecute(LoadedImage loadedImage) {
            onImageLoaded(loadedImage);
        }
    }
}
