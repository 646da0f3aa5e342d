/*
 * Turns the user's source choice into a permission request and maps the answer onto
 * PickerCallbacks. Each request first records an analytics event, then subscribes to the matching
 * PermissionRequester and registers that subscription with the base presenter. A granted result,
 * whether already held or newly given, launches the source. A plain denial ends the pick silently.
 * PERMISSION_SETTINGS ends it with a dialog: the camera path shows the denied dialog, the gallery
 * path the settings dialog.
 */
package belvario.carpool.ride.share.services.images;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ImagePickerFactory;

public class ImagePickerPresenter extends BasePresenter implements ImagePickerView {

    private final PermissionRequester cameraPermission;
    private final PermissionRequester galleryPermission;
    /**
     * Package-private, unlike the other fields; in the app the fragment itself is this listener.
     */
    final PickerCallbacks listener;
    private final ImagePickerFactory analyticsFactory;
    private final AnalyticsTracker analytics;

    public ImagePickerPresenter(PickerCallbacks listener,
                                PermissionRequester cameraPermission,
                                PermissionRequester galleryPermission,
                                ExceptionHandler exceptionHandler,
                                ImagePickerFactory analyticsFactory,
                                AnalyticsTracker analytics) {
        super(exceptionHandler);
        this.listener = listener;
        this.cameraPermission = cameraPermission;
        this.galleryPermission = galleryPermission;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
    }

    @Override
    public void requestCameraPermission() {
        analytics.track(analyticsFactory.cameraAction());
        addSubscription(cameraPermission.requestPermission().subscribe(new ObservablePresenter<Object>() {
            @Override
            public void onNext(Object o) {
                // The stream is typed as Object, so each item is cast to PermissionResult; an item
                // of any other type would throw ClassCastException.
                onCameraPermission((PermissionResult) o);
            }

            public void onCameraPermission(PermissionResult permissionResult) {
                switch (permissionResult) {
                    case PERMISSION_GRANTED_ALREADY:
                    case PERMISSION_GRANTED_NEW:
                        listener.launchCamera();
                        break;
                    case PERMISSION_DENIED:
                        listener.onCameraDenied();
                        break;
                    case PERMISSION_SETTINGS:
                        listener.showDeniedDialog();
                        break;
                    // Any other PermissionResult value is ignored, leaving the pick open.
                    default:
                        break;
                }
            }
        }));
    }

    @Override
    public void requestGalleryPermission() {
        analytics.track(analyticsFactory.galleryAction());
        addSubscription(galleryPermission.requestPermission().subscribe(new ObservablePresenter<Object>() {
            @Override
            public void onNext(Object o) {
                // The same cast and mapping as the camera path, but it reaches the gallery
                // callbacks.
                onGalleryPermission((PermissionResult) o);
            }

            public void onGalleryPermission(PermissionResult permissionResult) {
                switch (permissionResult) {
                    case PERMISSION_GRANTED_ALREADY:
                    case PERMISSION_GRANTED_NEW:
                        listener.launchGallery();
                        break;
                    case PERMISSION_DENIED:
                        listener.onGalleryDenied();
                        break;
                    case PERMISSION_SETTINGS:
                        listener.showSettingsDialog();
                        break;
                    default:
                        break;
                }
            }
        }));
    }
}
