/*
 * Builds a PresenterLifecycle on demand. get() delegates to provideAboutView, which asks the
 * stored AboutPresenter provider for a presenter and hands it to AboutModule.createAboutView.
 * Nothing is cached, so each get() yields a new wrapper.
 */
package belvario.carpool.ride.share.about.di;

import belvario.carpool.ride.share.ui.about.AboutPresenter;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutViewFactory implements Factory<PresenterLifecycle> {

    private final AboutModule module;

    private final Provider<AboutPresenter> aboutProvider;

    public AboutViewFactory(AboutModule module, Provider<AboutPresenter> aboutProvider) {
        this.module = module;
        this.aboutProvider = aboutProvider;
    }

    public static AboutViewFactory create(AboutModule module, Provider<AboutPresenter> aboutProvider) {
        return new AboutViewFactory(module, aboutProvider);
    }

    @Override
    public PresenterLifecycle get() {
        return provideAboutView();
    }

    /**
     * checkNotNull throws NullPointerException with this message if the module returns null, so
     * callers never receive a null lifecycle.
     */
    public PresenterLifecycle provideAboutView() {
        return Preconditions.checkNotNull(module.createAboutView(aboutProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
