/*
 * Assembles the image picker's permission handling: one GenericPermissionRequester for the camera,
 * one for reading external storage, and an ImagePickerFactory. The ImagePickerPresenter built here
 * takes two PermissionRequester parameters and an ImagePickerFactory. The two requesters are
 * constructed the same way and differ only in their permission array and preference key.
 */
package belvario.carpool.ride.share.permissions.module;

import android.Manifest;

import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ImagePickerFactory;
import belvario.carpool.ride.share.services.images.ImagePickerPresenter;
import belvario.carpool.ride.share.services.images.ImagePickerView;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.GenericPermissionRequester;
import belvario.carpool.ride.share.interactor.permission.PermissionRequester;

public class PermissionsModule {

    /**
     * Each array holds one Android permission and is shared by every requester that this module
     * creates.
     */
    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    PermissionRequester provideCameraPermissionInteractor(PermissionChecker permissionsView, PreferenceStore store) {
        // The key string is handed to the requester together with the PreferenceStore; the storage
        // requester gets a different key with the same store.
        return new GenericPermissionRequester(permissionsView, store, cameraPermissions, "camera_permission_system_dialog_shown");
    }

    /**
     * The two requesters have the same type, so only their position tells camera from storage.
     * Swapping them still compiles but inverts the presenter's inputs.
     */
    ImagePickerView providePermissionsPresenter(ImagePickerView.PickerCallbacks view, PermissionRequester camera,
                                                PermissionRequester storage, ExceptionHandler errorHandler,
                                                ImagePickerFactory analyticsFactory, AnalyticsTracker tracker) {
        return new ImagePickerPresenter(view, camera, storage, errorHandler, analyticsFactory, tracker);
    }

    PermissionRequester provideStoragePermissionInteractor(PermissionChecker permissionsView, PreferenceStore store) {
        return new GenericPermissionRequester(permissionsView, store, storagePermissions, "storage_permission_system_dialog_shown");
    }


    ImagePickerFactory provideAnalyticsFactory(ResourceProvider provider) {
        return new ImagePickerFactory(provider);
    }
}
