/*
 * Camera screen that shows a live preview, passes each preview frame to the presenter for
 * recognition and draws the regions it reports on an overlay. The presenter is injected in
 * onAttach and receives the fragment's lifecycle, surface and camera events. It answers through
 * the ScanView methods such as openCamera, addSurfaceView and enablePreviewFrames. The camera is
 * configured and started in surfaceChanged and released in surfaceDestroyed, and frame and display
 * orientation are adjusted for the model matched by isNexus5X.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.CameraPermissionDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import biz.smartengines.smartid.swig.ImageOrientation;
import biz.smartengines.smartid.swig.Quadrangle;

import java.io.IOException;
import java.util.List;

public class CameraScanFragment extends BaseFragment implements Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder.Callback, ScanPresenter.ScanView {
    /**
     * Package-private so ScanFragmentInjector can assign it; null until onAttach has run.
     */
    ScanPresenter presenter;

    /**
     * Non-null from a successful openCamera until surfaceDestroyed releases it.
     */
    private Camera camera;

    private ViewGroup rootView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ElementsView elementsView;
    private View progressBar;
    private View scanFrame;
    private View putCameraHint;

    /**
     * Substring match on Build.MODEL; when true, both the display orientation and the reported
     * frame orientation are turned by a half turn.
     */
    private boolean isNexus5X = Build.MODEL.contains("Nexus 5X");

    @Override
    public void onAutoFocus(boolean b, Camera camera) {

    }

    private void configureCamera(Parameters parameters, int previewWidth, int previewHeight) {
        // With auto focus supported, continuous picture is preferred, then continuous video, then
        // plain auto; otherwise infinity, then fixed. A camera offering auto and continuous-video
        // but not continuous-picture ends up in continuous-video.
        List<String> fModes = parameters.getSupportedFocusModes();
        String focusMode = Parameters.FOCUS_MODE_AUTO;

        if (fModes.contains(Parameters.FOCUS_MODE_AUTO)){
            if (fModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                focusMode = Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else if (fModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                focusMode = Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            }
        } else if (fModes.contains(Parameters.FOCUS_MODE_INFINITY)) {
            focusMode = Parameters.FOCUS_MODE_INFINITY;
        } else if (fModes.contains(Parameters.FOCUS_MODE_FIXED)) {
            focusMode = Parameters.FOCUS_MODE_FIXED;
        }

        parameters.setFocusMode(focusMode);
        parameters.setPreviewSize(previewWidth, previewHeight);

        camera.setParameters(parameters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.verify_passport_scan_fragment,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view.findViewById(R.id.root_view);
        progressBar = view.findViewById(R.id.progress_bar);
        elementsView = view.findViewById(R.id.elements_view);
        scanFrame = view.findViewById(R.id.scan_frame);
        putCameraHint = view.findViewById(R.id.put_camera_on_passport);

        setupToolbar(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onCreate, which follows onAttach, already calls the
        // presenter. The host activity must implement Provider and return a VerificationComponent.
        VerificationComponent component = (VerificationComponent) ((Provider) getActivity()).get();
        component.scanSubcomponentBuilder().cameraScanFragment(this).build().inject(this);
    }

    private boolean isCameraOpen(){
        return camera != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the toolbar's home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onNavigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * The surface ratio is long side over short side while the candidate ratio is width/height: a
     * portrait 1080x1920 surface gives 1.78, which matches a 1920x1080 preview.
     */
    private Size chooseOptimalPreviewSize(List<Size> choices, int width, int height) {
        double compareRatio = (double)Math.max(width, height) / Math.min(width, height);
        double ratioTolerance = 0.1;
        double minSizeDiff = Double.MAX_VALUE;

        // Reading parameters needs an open camera; surfaceChanged checks that before calling.
        Size currentDefault = camera.getParameters().getPreviewSize();

        if (choices == null) {
            return currentDefault;
        }

        Size current = currentDefault;

        // Among candidates within 0.1 of the surface ratio, keeps the one whose height is closest
        // to the surface height, the first winning ties; if none matches, the camera's current
        // size is kept. For a 1080x1920 surface, 1920x1080 (difference 840) beats 1280x720
        // (difference 1200), and 640x480 at ratio 1.33 is skipped.
        for(Size candidate : choices) {
            double currentRatio = (double) candidate.width / candidate.height;
            if (Math.abs(currentRatio - compareRatio) <= ratioTolerance) {
                if (Math.abs(candidate.height - height) < minSizeDiff) {
                    current = candidate;
                    minSizeDiff = Math.abs(candidate.height - height);
                }
            }
        }

        // Reached only when no candidate matched and the camera reported no current size; it takes
        // the candidate at least as wide as the surface with the closest height, and may still
        // return null.
        if (current == null) {
            minSizeDiff = Double.MAX_VALUE;
            for(Size candidate : choices) {
                if (Math.abs(candidate.height - height) < minSizeDiff && candidate.width >= width) {
                    current = candidate;
                    minSizeDiff = Math.abs(candidate.height - height);
                }
            }
        }

        return current;
    }

    private void updateDisplayOrientation(int previewWidth, int previewHeight) {
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 90;

        // Portrait shows the image turned 90 degrees, so the overlay gets width and height
        // swapped: a 1920x1080 preview becomes 1080x1920. ROTATION_180 is not matched, keeping 90
        // degrees and the overlay's earlier size.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 90;
                elementsView.setPreviewSize(previewHeight, previewWidth);
                break;
            case Surface.ROTATION_90:
                degrees = 0;
                elementsView.setPreviewSize(previewWidth, previewHeight);
                break;
            case Surface.ROTATION_270:
                degrees = 180;
                elementsView.setPreviewSize(previewWidth, previewHeight);
                break;
        }

        // The extra half turn wraps into 0..359, so 90 becomes 270 and 180 becomes 0.
        if (isNexus5X) {
            degrees += 180;
            degrees = degrees % 360;
        }

        camera.setDisplayOrientation(degrees);
    }

    private void setupToolbar(@NonNull View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // Home-as-up makes the back arrow deliver android.R.id.home to onOptionsItemSelected, and
        // showing the title lets text from setTitle appear.
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    /**
     * Обрабатываем поворот телефона на 180 только для Nexus 5X
     */
    private ImageOrientation getImageOrientation(int displayRotation) {
        if (displayRotation == Surface.ROTATION_90
                || displayRotation == Surface.ROTATION_270)
        {
            // ROTATION_270 is inverted landscape and ROTATION_90 is landscape; the Nexus 5X swaps
            // the two.
            if ((displayRotation == Surface.ROTATION_90) != isNexus5X) {
                return ImageOrientation.Landscape;
            } else {
                return ImageOrientation.InvertedLandscape;
            }
        } else {
            if(!isNexus5X) {
                return ImageOrientation.Portrait;
            } else {
                return ImageOrientation.InvertedPortrait;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void openCamera() {
        try {
            // An open camera is reused, so repeated calls only report onCameraOpened again; a
            // RuntimeException from Camera.open, as when the camera is busy or access is denied,
            // becomes onCameraError.
            if(!isCameraOpen())
                camera = Camera.open();
            presenter.onCameraOpened();
        } catch(RuntimeException e) {
            presenter.onCameraError();
        }
    }

    @Override
    public void addSurfaceView() {
        surfaceView = new SurfaceView(getContext());
        // Index 0 puts the preview behind the overlay, scan frame and progress bar already in the
        // layout; a new surface view is made per call, matching its removal in onStop.
        rootView.addView(surfaceView, 0);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void showErrorDialog() {
        CameraPermissionDialog.show(getFragmentManager());
    }

    @Override
    public void enablePreviewFrames() {
        if (isCameraOpen()){
            // Registering the preview callback starts onPreviewFrame for each frame; this and
            // disablePreviewFrames do nothing while the camera is closed.
            camera.setPreviewCallback(this);
            elementsView.drawingEnabled = true;
        }
    }

    @Override
    public void disablePreviewFrames() {
        if (isCameraOpen()){
            camera.setPreviewCallback(null);
            elementsView.drawingEnabled = false;
        }
    }

    @Override
    public void clearOutlines() {
        elementsView.clear();
        elementsView.invalidate();
    }

    @Override
    public void showNotScannedDialog() {
        DialogProvider.showFragment(new DialogProvider.InfoBuilder()
                .setTitle(getString(R.string.passport_photo_was_not_scanned_title))
                .setMessage(getString(R.string.passport_photo_was_not_scanned_message))
                .setOkButtonRes(android.R.string.ok)
                .create(), "alert_tag", 0, getChildFragmentManager());
    }

    @Override
    public void hideScanFrame() {
        putCameraHint.setVisibility(View.GONE);
        scanFrame.setVisibility(View.GONE);
    }

    @Override
    public void drawQuadrangles(List<Quadrangle> quadrangles) {
        // Outlines are appended to those already held, so callers clear first to replace them; one
        // invalidate after the loop redraws all.
        for (Quadrangle quadrangle: quadrangles) {
            elementsView.addQuadrangle(quadrangle);
        }
        elementsView.invalidate();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewShown();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the surface view destroys its surface, which runs surfaceDestroyed and releases
        // the camera.
        presenter.onStop();
        rootView.removeView(surfaceView);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        try {
            // The camera parameter is the device delivering this frame. Size and rotation are read
            // per frame, so each frame carries the orientation current when it arrived. A
            // RuntimeException here or from processFrame shows a short toast, and later frames
            // still arrive.
            Size size = camera.getParameters().getPreviewSize();

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int orientation = display.getRotation();

            presenter.processFrame(bytes, size.width, size.height, getImageOrientation(orientation));
        } catch (RuntimeException e) {
            Toast.makeText(getContext(), "Unable to scan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        presenter.onSurfaceCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface can appear before the camera is open, in which case the preview is not
        // started here.
        if (!isCameraOpen()) {
            return;
        }

        Parameters parameters = camera.getParameters();
        List<Size> previewSizes = parameters.getSupportedPreviewSizes();

        Size targetPreviewSize = chooseOptimalPreviewSize(previewSizes, holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        // A null size means no usable preview size was found and is reported as a camera error.
        if (targetPreviewSize == null){
            presenter.onCameraError();
            return;
        }

        int previewWidth = targetPreviewSize.width;
        int previewHeight = targetPreviewSize.height;

        // Focus, preview size and orientation are set before the preview starts; the overlay's
        // preview size is set in the same step, so addQuadrangle scales against the chosen size.
        configureCamera(parameters, previewWidth, previewHeight);
        updateDisplayOrientation(previewWidth, previewHeight);

        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // If setPreviewDisplay throws, startPreview is skipped and the preview stays stopped.
            Log.d("Camera", "Unable to start preview: " + e.toString());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (isCameraOpen()){
            // The presenter is told while the camera is still valid, and the preview callback is
            // removed before release so no frame arrives for a released camera.
            presenter.onSurfaceDestroyed();
            surfaceHolder.removeCallback(this);
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        surfaceView = null;
    }
}
