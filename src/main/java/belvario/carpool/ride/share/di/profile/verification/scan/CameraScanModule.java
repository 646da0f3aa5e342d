/*
 * Provides the parts of the camera scanning step: a photo saver bound to a context, a permission
 * requester limited to the camera permission, a scan engine labelled from the scan step config,
 * and an analytics event factory for document scans. Each method creates a new object per call;
 * the only shared state is the permission array.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import android.Manifest;
import android.content.Context;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.permission.GenericPermissionRequester;
import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.analytics.factories.DocumentScanEventFactory;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;
import belvario.carpool.ride.share.services.photo.AndroidPhotoSaver;
import belvario.carpool.ride.share.services.photo.PhotoSaver;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.services.scan.ScanEngine;
import belvario.carpool.ride.share.services.scan.SmartIdScanEngine;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig;

public class CameraScanModule {

    /**
     * Single-entry array shared by every requester this module builds, so only the camera
     * permission is requested.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    PhotoSaver providePhotoSaver(Context context) {
        return new AndroidPhotoSaver(context);
    }

    /**
     * The key is a fixed string, so all requesters built here read and write the same preference
     * entry.
     */
    PermissionRequester providePermissionRequester(PermissionChecker permissionChecker,
                                                   PreferenceStore preferenceStore) {
        // The last argument is the preference key remembering that the system dialog was shown
        return new GenericPermissionRequester(permissionChecker, preferenceStore, CAMERA_PERMISSIONS,
                "camera_permission_system_dialog_shown");
    }

    /**
     * Only the title and description of the step config reach the engine; no other part of the
     * config is read here.
     */
    public ScanEngine provideScanEngine(BelvaRioApplication application, ScanStepConfig scanStepConfig) {
        return new SmartIdScanEngine(application,
                scanStepConfig.getTitle(),
                scanStepConfig.getDescription());
    }

    DocumentScanEventFactory provideDocumentScanEventFactory(ResourceProvider resourceProvider,
                                                             DocumentVerifyConfig documentVerifyConfig) {
        // Looks up the scan_document string at call time and pairs it with the document config.
        return new DocumentScanEventFactory(resourceProvider.getString(R.string.scan_document), documentVerifyConfig);
    }
}
