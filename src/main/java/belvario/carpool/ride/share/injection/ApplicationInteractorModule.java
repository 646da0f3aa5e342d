/*
 * Builds two application-level objects from the application and the collaborators handed in: an
 * AppRateInteractor and a NotificationRegistration. The rate interactor is assembled directly
 * here, while the registration comes from a factory fetched through the service locator.
 */
package belvario.carpool.ride.share.injection;

import static belvario.carpool.ride.share.util.ServiceLocator.from;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.interactor.AppLaunchInteractor;
import belvario.carpool.ride.share.interactor.AppRateInteractor;
import belvario.carpool.ride.share.interactor.push.NotificationRegistration;
import belvario.carpool.ride.share.interactor.push.NotificationRegistrationFactory;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import belvario.carpool.ride.share.util.AppStoreUtils;

public class ApplicationInteractorModule {
    AppRateInteractor provideInteractorFactoryMethod(BelvaRioApplication application,
                                                     PreferenceStore repository,
                                                     AppLaunchInteractor eventInteractor,
                                                     TimingConfig remoteConfig) {
        // The application serves only the rate-availability check, which runs each time this
        // method builds an interactor. The other three arguments are passed through in a different
        // order than they arrive.
        return new AppRateInteractor(repository,
                eventInteractor,
                remoteConfig,
                AppStoreUtils.isRateAppAvailable(application));
    }

    NotificationRegistration provideSettingsInteractorMethod(BelvaRioApplication application){
        // Each call looks up NotificationRegistrationFactory through the locator again and asks it
        // for a registration.
        return from(application).get(NotificationRegistrationFactory.class).createRegistration();
    }
}
