/*
 * Defines the registration error-handling bindings as a chain. The activity yields an
 * ErrorHandlerSet, and that set feeds both a DefaultErrorHandler and, together with a Router, an
 * ErrorComponentFactory. The factory's createComponent then gives the ErrorComponent.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

/**
 * Every binding here depends, directly or through ErrorHandlerSet, on the FragmentActivity
 * instance.
 */
public class ExceptionsModule {
    ErrorComponent provideErrorHandler(ErrorComponentFactory factory) {
        // Asks the factory to create a component on each call; the factory holds the handlers, the
        // FragmentActivity instance and the Router.
        return factory.createComponent();
    }

    ErrorComponentFactory provideErrorReporter(ErrorHandlerSet errorHandlers,
                                               android.support.v4.app.FragmentActivity activityContext,
                                               Router navigator) {

        // Passes the three values straight to the constructor in the same order, so each call
        // yields a new factory.
        return new ErrorComponentFactory(errorHandlers, activityContext, navigator);
    }

    ErrorHandlerSet provideErrorMapperBuilder(android.support.v4.app.FragmentActivity activityContext) {
        // Uses R.string.registration_failed_message for both the ordinary and the important server
        // error message. It then builds the factory and derives the handler set from it. The
        // activity goes to builder() before any message is set.
        return ErrorHandlerFactory.builder(activityContext)
                .setServerErrorMessage(R.string.registration_failed_message)
                .setImportantServerErrorMessage(R.string.registration_failed_message)
                .build()
                .createHandlerSet();
    }

    ExceptionHandler provideErrorMapper(ErrorHandlerSet errorMapperBuilder) {
        return new DefaultErrorHandler(errorMapperBuilder);
    }
}
