/*
 * Runs one image pick as a headless fragment. It shows a source dialog, sends the choice through
 * the presenter's permission checks, starts the camera or gallery and then an optional crop
 * screen, and finally emits the Uri on a ReplaySubject. ImagePickerServiceImpl adds the fragment
 * and calls startPicking or withOptions; the presenter answers through the PickerCallbacks
 * methods. onActivityResult chains request code 9993 (source dialog), 9991 (camera or gallery) and
 * 9992 (crop). A non-OK result, a denial or an emitted result completes the subject, and the
 * service then removes the fragment.
 */
package belvario.carpool.ride.share.services.images;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.permissions.module.PermissionsComponent;
import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.image.crop.CropActivity;
import belvario.carpool.ride.share.ui.widgets.dialog.CameraPermissionDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.ImageSourceDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.StoragePermissionSettingsDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

public class ImagePickerFragment extends BaseFragment implements ImagePickerView.PickerCallbacks {

    /**
     * Set during onActivityCreated by the injected permissions component, so it is null before
     * that point.
     */
    ImagePickerView presenter;

    /**
     * Set when startPicking runs before the fragment is resumed, so onResume shows the dialog
     * later.
     */
    private boolean showDialogOnResume;
    private SeatOptions options = SeatOptions.DEFAULT;
    /**
     * ReplaySubject keeps emitted values for late subscribers, so a Uri delivered before the
     * caller subscribes is not lost.
     */
    private Subject<Uri, Uri> resultSubject;
    /**
     * Kept across calls so the camera's output file is known again in onActivityResult;
     * setRetainInstance keeps it through configuration changes.
     */
    private Uri photoUri;

    private Intent createCropIntent(Uri uri, int minCount, int maxCount) {
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtras(CropActivity.createArguments(uri, minCount, maxCount));
        return intent;
    }

    private Subject<Uri, Uri> getResultSubject() {
        if (resultSubject == null) {
            resultSubject = createResultSubject();
        }
        return resultSubject;
    }

    private ReplaySubject<Uri> createResultSubject() {
        return ReplaySubject.create();
    }

    /**
     * The boolean from canResolveCamera tells the dialog whether a camera app exists. Clearing the
     * flag stops onResume from showing the dialog a second time.
     */
    private void showSourceDialog() {
        DialogProvider.showFragment(new ImageSourceDialog.Builder(getActivity(), canResolveCamera()).create(),
                "image_source_dialog_tag", 9993, getChildFragmentManager());
        showDialogOnResume = false;
    }

    private boolean canResolveCamera() {
        Intent intent = buildCameraIntent();
        return intent.resolveActivity(getActivity().getPackageManager()) != null;
    }

    private void completeResult() {
        getResultSubject().onCompleted();
    }

    private Intent createCameraIntentWithOutput() {
        // Let the camera write a full-size image to our own file.
        Intent intent = buildCameraIntent();

        // We have to get a file to write the image to, so we create a temporary file.
        if (photoUri == null) {
            photoUri = createImageUri();
        }
        // If the temp file could not be made, the intent goes out without EXTRA_OUTPUT, and
        // extractResultUri can then return null, which completes the pick with no Uri.
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // A FileProvider content Uri is unreadable to other apps unless granted, so every
            // activity that can handle the capture gets read and write access.
            List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        return intent;
    }

    private Intent buildCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When options.recurring() is true, these extras ask for the front camera: 1 for the
        // integer keys and true for the boolean key. Otherwise they ask for the back camera with 0
        // and false.
        intent.putExtra("android.intent.extras.CAMERA_FACING", options.recurring() ? 1 : 0);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", options.recurring() ? 1 : 0);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", options.recurring());
        return intent;
    }

    private Intent buildGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    private Uri createImageUri() {
        try {
            File file = createTempImageFile();
            // The authority comes from a string resource and has to match the FileProvider
            // declared for the app.
            return FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authorities), file);
        } catch (IOException ex) {
            return null;
        }
    }

    private File createTempImageFile() throws IOException {
        File filesDir = getActivity().getFilesDir();
        String tempFileName = "avatar_" + "temp_";
        // The file name takes the form avatar_temp_<random digits>.jpg and lives in the private
        // files directory, not the cache directory.
        return File.createTempFile(tempFileName, ".jpg", filesDir);
    }

    private Uri extractResultUri(Intent intent) {
        // Without result data, or for the capture action, the image was written to photoUri.
        boolean isFromCamera = intent == null || intent.getData() == null || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        return isFromCamera ? photoUri : intent.getData();
    }

    /**
     * A null Uri emits nothing but still completes the subject, so subscribers always get a
     * terminal event from this path.
     */
    private void emitResult(Uri uri) {
        if (uri != null) {
            getResultSubject().onNext(uri);
        }
        completeResult();
    }

    /**
     * Each call replaces the subject, so subscribers of an earlier pick never see this pick's
     * result. When the service has only just added the fragment, it is not yet resumed, so the
     * dialog waits for onResume.
     */
    Observable<Uri> startPicking(SeatOptions options) {
        resultSubject = createResultSubject();
        if (isResumed()) {
            showSourceDialog();
        } else {
            showDialogOnResume = true;
        }
        return withOptions(options);
    }

    // ImagePickerView.PickerCallbacks

    @Override
    public void launchCamera() {
        // Camera and gallery share request code 9991; extractResultUri tells them apart later.
        startActivityForResult(createCameraIntentWithOutput(), 9991);
    }

    @Override
    public void launchGallery() {
        startActivityForResult(buildGalleryIntent(), 9991);
    }

    /**
     * These four callbacks end the pick with no Uri; the two dialog methods then explain how to
     * grant the permission.
     */
    @Override
    public void showSettingsDialog() {
        completeResult();
        StoragePermissionSettingsDialog.show(getFragmentManager());
    }

    @Override
    public void showDeniedDialog() {
        completeResult();
        CameraPermissionDialog.show(getFragmentManager());
    }

    @Override
    public void onCameraDenied() {
        completeResult();
    }

    @Override
    public void onGalleryDenied() {
        completeResult();
    }

    /**
     * Returns the current subject, creating it lazily if needed. Unlike startPicking, it keeps an
     * existing subject and shows no dialog.
     */
    Observable<Uri> withOptions(SeatOptions options) {
        this.options = options;
        return getResultSubject();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The component is taken from the parent fragment if there is one, otherwise from the
        // activity. Either host must implement Provider and yield a PermissionsComponentProvider,
        // or the casts throw.
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        PermissionsComponent component = ((PermissionsComponentProvider) ((Provider) host).get())
                .getBuilder()
                .activity(this)
                .build();
        component.inject(this);
        addComponent(component.getErrorHandler());
        addComponent(new PresenterLifecycle(presenter));
        // The presenter is created before super.onActivityCreated, so it exists before the base
        // class handles its lifecycle.
        presenter.onCreate(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9993) {
                // The extra's boolean picks the camera (true) or the gallery (false). A missing
                // extra defaults to gallery.
                boolean isCamera = data.getBooleanExtra("belvario.carpool.ride.share.ui.widgets.dialog.ImageSourceDialog.EXTRA_IMAGE_SOURCE_IS_CAMERA", false);
                if (isCamera) {
                    presenter.requestCameraPermission();
                } else {
                    presenter.requestGalleryPermission();
                }
            }
            if (requestCode == 9991) {
                // With cropping enabled, the picked Uri and the count bounds from options go to
                // CropActivity; its result returns under 9992.
                if (options.enabled()) {
                    Intent cropIntent = createCropIntent(extractResultUri(data), options.minCount(), options.maxCount());
                    startActivityForResult(cropIntent, 9992);
                } else {
                    emitResult(extractResultUri(data));
                }
            }

            if (requestCode == 9992) {
                emitResult(extractResultUri(data));
            }

        } else {
            // Any non-OK result, such as the user cancelling the camera, gallery or crop,
            // completes the pick with no Uri.
            completeResult();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep this fragment across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the source dialog deferred by startPicking once the fragment is able to display
        // it.
        if (showDialogOnResume) {
            showSourceDialog();
        }
    }
}
