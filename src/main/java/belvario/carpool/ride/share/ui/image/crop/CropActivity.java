/*
 * Shows an image named in the launching intent in a crop view with a fixed aspect ratio, and
 * returns the cropped image's Uri as the activity result. onCreate binds the views and builds a
 * presenter around an image processor. onStart asks the presenter to load the image at the
 * display's shorter side, until one has been shown. The presenter then drives the screen through
 * showLoading, showImage, showError and onImageCropped. The crop button passes the crop view's
 * bitmap, crop size and matrix back to the presenter.
 */
package belvario.carpool.ride.share.ui.image.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.photo.rotation.ContextImageProcessor;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.CropTransformerView;

public class CropActivity extends BaseActivity implements CropPresenter.CropView {
    private CropPresenter presenter;
    private CropTransformerView cropView;
    private ProgressBar loadingView;
    private Button cropButton;
    /**
     * Set once the presenter delivers an image and never cleared in this class.
     */
    private boolean imageShown;

    private CropPresenter createPresenter() {
        ContextImageProcessor interactor = new ContextImageProcessor(this);
        // The aspect ratio is read from the intent once, here, and fixed for the presenter's
        // lifetime.
        return new CropPresenterImpl(this, interactor, getWidthAspectRatio(), getHeightAspectRatio());
    }

    private Uri getImageUri() {
        return getIntent().getParcelableExtra("uri");
    }

    private int getWidthAspectRatio() {
        // A missing extra defaults to 1 for either side, so without extras the crop is square
        // (1:1).
        return getIntent().getIntExtra("width_aspect_ratio", 1);
    }

    private int getHeightAspectRatio() {
        return getIntent().getIntExtra("height_aspect_ratio", 1);
    }

    private int getDisplayMinSize() {
        // Returns the smaller display dimension: a 1080x1920 display gives 1080 in portrait and in
        // landscape.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int result;
        if (size.x < size.y) {
            result = size.x;
        } else {
            result = size.y;
        }
        return result;
    }

    public static Bundle createArguments(Uri uri, int widthAspectRatio, int heightAspectRatio) {
        // The keys match the ones the intent getters read, so these extras must reach the
        // launching intent; the uri is read back with getParcelableExtra.
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        args.putInt("width_aspect_ratio", widthAspectRatio);
        args.putInt("height_aspect_ratio", heightAspectRatio);
        return args;
    }

    @Override
    public void showImage(Drawable drawable, final int rotationAngle, int aspectWidth, int aspectHeight) {
        // Set first so that the next onStart skips loading.
        imageShown = true;
        loadingView.setVisibility(View.INVISIBLE);
        cropView.setVisibility(View.VISIBLE);
        cropButton.setVisibility(View.VISIBLE);
        cropView.setAspectRatio(aspectWidth, aspectHeight);
        cropView.setRotationAngle(rotationAngle);
        cropView.setDrawable(drawable);
    }

    @Override
    public void showError() {
        // Only shows a toast; on failure the presenter calls finish itself right after this.
        Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The crop button is hidden with the crop view, so no crop can be requested while an image
        // is loading.
        loadingView.setVisibility(View.VISIBLE);
        cropView.setVisibility(View.INVISIBLE);
        cropButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);
        cropView = (CropTransformerView) findViewById(R.id.crop_transform_view);
        loadingView = (ProgressBar) findViewById(R.id.loading_view);
        cropButton = (Button) findViewById(R.id.crop_button);
        cropButton.setOnClickListener(new CropClickListener());
        presenter = createPresenter();
        // The presenter must exist before onStart, which calls loadImage on it.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start until the image shows, so a load that onStop dropped starts again,
        // and after recreation the image is loaded again.
        if (!imageShown) {
            presenter.loadImage(getImageUri(), getDisplayMinSize());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onImageCropped(Uri uri) {
        // The cropped image's Uri goes back as the result intent's data with RESULT_OK, and then
        // the activity closes.
        Intent results = new Intent();
        results.setData(uri);
        setResult(RESULT_OK, results);
        finish();
    }

    private class CropClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // If getBitmap returns null, the presenter shows an error and finishes the activity
            // instead of saving.
            Bitmap bitmap = cropView.getBitmap();
            int cropWidth = cropView.getCropWidth();
            int cropHeight = cropView.getCropHeight();
            Matrix cropMatrix = cropView.getCropMatrix();
            presenter.crop(bitmap, cropWidth, cropHeight, cropMatrix);
        }
    }
}
