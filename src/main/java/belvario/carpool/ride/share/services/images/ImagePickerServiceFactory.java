/*
 * Dagger-style factory that builds a new ImagePickerServiceImpl on every get(), reading the
 * FragmentManager from its provider at that moment rather than at construction.
 */
package belvario.carpool.ride.share.services.images;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerServiceFactory implements Factory<ImagePickerServiceImpl> {

    private final Provider<FragmentManager> fragmentManagerProvider;

    public ImagePickerServiceFactory(Provider<FragmentManager> fragmentManagerProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static ImagePickerServiceFactory create(Provider<FragmentManager> fragmentManagerProvider) {
        return new ImagePickerServiceFactory(fragmentManagerProvider);
    }

    public ImagePickerServiceImpl newService() {
        return new ImagePickerServiceImpl(fragmentManagerProvider.get());
    }

    @Override public ImagePickerServiceImpl get() {
        return newService();
    }

}
