/*
 * Serves as the entry point for picking an image. It asks for camera and storage permission,
 * offers a chooser of camera and gallery apps, forwards the chosen image to CropActivity and
 * returns the cropped image's Uri to its own caller. Request code 9991 marks the chooser result
 * and 9992 the crop result, and onActivityResult handles both. cameraUri is shared state:
 * buildChooserIntent creates the temp file a camera app writes into, and resolveResultUri falls
 * back to it when a result carries no data Uri. Any result other than OK ends the activity with
 * RESULT_CANCELED.
 */
package belvario.carpool.ride.share.ui.image;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OverlapActivity extends AppCompatActivity {

    /**
     * Created lazily once per instance and given to every camera entry, so whichever camera app is
     * chosen writes to the same file.
     */
    private Uri cameraUri;

    private Intent buildCropIntent(Uri imageUri) {
        Intent cropIntent = new Intent(this, CropActivity.class);
        cropIntent.putExtra("uri", imageUri);
        return cropIntent;
    }

    /**
     * The activity-level permission takes priority, and the application-level one is checked only
     * when it is null. Null at both levels means the entry needs no permission and is kept.
     */
    private boolean hasPermission(ResolveInfo resolveInfo) {
        String permission = resolveInfo.activityInfo.permission;
        if (permission == null) {
            permission = resolveInfo.activityInfo.applicationInfo.permission;
        }
        return permission == null ||
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Uri resolveResultUri(Intent data) {
        // Defaults to the camera case, because a camera app that wrote to EXTRA_OUTPUT may return
        // no data, and then cameraUri is used. A result with a data Uri counts as camera only when
        // its action is ACTION_IMAGE_CAPTURE. The ternary never reads data.getData() while
        // isCamera is true, so null data does not reach it.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? cameraUri : data.getData();
    }

    private void launchChooser() {
        Intent chooser = buildChooserIntent();
        startActivityForResult(chooser, 9991);
    }

    private Intent buildChooserIntent() {
        PackageManager packageManager = getPackageManager();
        List<Intent> allIntents = new ArrayList<>();
        // Without camera permission, no camera entries are offered and no temp file is created.
        if (hasCameraPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> cameraList = packageManager.queryIntentActivities(cameraIntent, 0);
            for (ResolveInfo resolveInfo : cameraList) {
                if (cameraUri == null) {
                    cameraUri = createCameraOutputUri();
                }
                Intent intent = new Intent(cameraIntent);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                intent.setPackage(resolveInfo.activityInfo.packageName);
                // If the temp file could not be created, the camera entry is still listed but
                // without EXTRA_OUTPUT.
                if (cameraUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                }
                allIntents.add(intent);
            }
        }
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> galleryList = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo resolveInfo : galleryList) {
            // Skips gallery entries whose required permission is not granted, since Android would
            // refuse to start them.
            if (!hasPermission(resolveInfo)) {
                continue;
            }
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name));
            intent.setPackage(resolveInfo.activityInfo.packageName);
            allIntents.add(intent);
        }
        // Prefer the system documents picker as the main intent, otherwise the last one
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Iterator<Intent> iterator = allIntents.iterator(); iterator.hasNext(); ) {
            Intent intent = iterator.next();
            if (intent.getComponent().getClassName().equals(
                    "com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removed so the main intent does not appear twice, once as the chooser target and again
        // among the initial intents.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    private boolean hasAllPermissions() {
        return hasCameraPermission() && hasStoragePermission();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private Uri createCameraOutputUri() {
        Uri outputUri = null;
        try {
            File outputImage = createTempImageFile();
            outputUri = Uri.fromFile(outputImage);
        } catch (IOException e) {
            // NOP
        }
        return outputUri;
    }

    private File createTempImageFile() throws IOException {
        String filePrefix = "avatar_temp_";
        // createTempFile adds a unique part between the prefix and the suffix, so repeated
        // launches do not overwrite earlier captures. The directory is app-specific external
        // storage.
        String fileSuffix = ".jpg";
        return File.createTempFile(filePrefix, fileSuffix,
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Chooser result: the chosen or captured image goes on to CropActivity.
            if (requestCode == 9991) {
                Intent cropIntent = buildCropIntent(resolveResultUri(data));
                startActivityForResult(cropIntent, 9992);
            }
            // Crop result: CropActivity sets a data Uri with no action, so resolveResultUri
            // returns that Uri, and it is passed back unchanged.
            if (requestCode == 9992) {
                Intent result = new Intent();
                result.setData(resolveResultUri(data));
                setResult(RESULT_OK, result);
                finish();
            }
        } else {
            // Covers both a dismissed chooser and a cancelled crop.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests both permissions together, and the chooser opens either here or once the user
        // answers.
        if (!hasAllPermissions()) {
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(this, permissions, 9993);
        } else {
            launchChooser();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the chooser whatever was granted or denied, because buildChooserIntent checks the
        // camera permission again itself.
        launchChooser();
    }

}
