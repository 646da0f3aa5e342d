/*
 * Contract between the camera scanning fragment and its presenter. The fragment forwards
 * lifecycle, surface and camera events and each preview frame with its orientation through
 * ScanPresenter. The presenter drives the screen back through ScanView: opening the camera,
 * attaching the surface, toggling frame delivery and drawing detected quadrangles.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import biz.smartengines.smartid.swig.ImageOrientation;
import biz.smartengines.smartid.swig.Quadrangle;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

public interface ScanPresenter extends Lifecycle {
    void onCameraOpened();
    void onNavigateUp();
    void onViewShown();
    void processFrame(byte[] bytes, int width, int height, ImageOrientation imageOrientation);
    void onSurfaceDestroyed();
    void onSurfaceCreated();
    void onViewPaused();
    void onCameraError();

    interface ScanView {
        void openCamera();
        void setTitle(String title);
        void addSurfaceView();
        void showErrorDialog();
        void enablePreviewFrames();
        void disablePreviewFrames();
        void clearOutlines();
        void showNotScannedDialog();
        void hideScanFrame();
        void drawQuadrangles(List<Quadrangle> quadrangles);
        void setProgressVisible(boolean visible);
    }
}
