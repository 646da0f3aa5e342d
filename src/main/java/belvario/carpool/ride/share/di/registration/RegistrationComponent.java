/*
 * Declares the registration graph's entry points: it injects a RegistrationActivity and opens the
 * profile and questions subcomponents through their builders. It also exposes the
 * RouterLifecycleBinder, the ErrorComponent and the ComponentView, and inherits whatever
 * PermissionsComponentProvider declares.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.profile.di.ProfileEditViewExtendedComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditViewMainComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;

public interface RegistrationComponent extends PermissionsComponentProvider {
    void inject(RegistrationActivity activity);

    // Subcomponents
    ProfileEditViewExtendedComponent.Builder profileComponent();
    ProfileEditViewMainComponent.Builder questionsComponent();

    // Repository
    RouterLifecycleBinder registrationRepository();

    // Exceptions
    ErrorComponent errorHandler();

    // Views
    ComponentView registrationView();

    interface RegistrationComponentBuilder {
        /**
         * RegistrationModule has no no-argument constructor, so the instance given here is how the
         * activity enters the graph.
         */
        RegistrationComponentBuilder registrationModule(RegistrationModule module);

        RegistrationComponent build();
    }
}
