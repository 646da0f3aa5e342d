/*
 * Gives callers a pick Observable by hosting an ImagePickerFragment in the FragmentManager under
 * the tag "ImagePickerServiceImpl". pickImage starts a fresh pick with its source dialog.
 * pickImageDirect returns the fragment's current subject without showing anything. Both attach
 * cleanup that removes the fragment once the stream completes or fails, so the next pick starts
 * with a new fragment.
 */
package belvario.carpool.ride.share.services.images;

import android.net.Uri;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.domain.SeatOptions;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class ImagePickerServiceImpl implements ImagePickerService {

    private FragmentManager fragmentManager;

    public ImagePickerServiceImpl(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private ImagePickerFragment getOrCreateFragment() {
        ImagePickerFragment fragment = findFragment();
        if (fragment == null) {
            fragment = new ImagePickerFragment();
            // Using commitAllowingStateLoss lets the add go through even after the host's state
            // has been saved. Because the commit is scheduled, the fragment is not resumed yet
            // when startPicking runs, so its dialog waits for onResume.
            fragmentManager.beginTransaction().add(fragment, "ImagePickerServiceImpl").commitAllowingStateLoss();
        }
        return fragment;
    }

    private ImagePickerFragment findFragment() {
        return (ImagePickerFragment) fragmentManager.findFragmentByTag("ImagePickerServiceImpl");
    }

    private void removeFragment() {
        ImagePickerFragment fragment = findFragment();
        if (fragment != null) {
            // Removal also uses commitAllowingStateLoss, so cleanup can still run while the host
            // is stopped.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override public Observable<Uri> pickImage(SeatOptions options) {
        return getOrCreateFragment().startPicking(options)
                .doOnCompleted(new CompletionCleanup())
                .doOnError(new ErrorCleanup());
    }

    @Override
    public Observable<Uri> pickImageDirect(SeatOptions options) {
        return getOrCreateFragment().withOptions(options)
                .doOnCompleted(new CompletionCleanup())
                .doOnError(new ErrorCleanup());
    }

    /**
     * Runs on the completion path.
     */
    private class CompletionCleanup implements Action0 {

        @Override
        public void call() {
            removeFragment();
        }

    }

    /**
     * Runs on the error path, doing the same removal as on completion.
     */
    private class ErrorCleanup implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            removeFragment();
        }

    }

}
