/*
 * Wires the error-handling objects. An ErrorHandlerSet is built for an activity, and a
 * DefaultErrorHandler wraps that set. An ErrorComponentFactory combines the set, the activity and
 * a Router, and produces an ErrorComponent on request.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

public class ExceptionsModule {

    ErrorComponent provideExceptionDetails(ErrorComponentFactory factory) {
        // The component comes from the factory, so it reflects whichever set, activity and router
        // that factory was built with.
        return factory.createComponent();
    }

    ErrorComponentFactory createExceptionReporter(ErrorHandlerSet set, android.support.v4.app.FragmentActivity activity, Router router) {

        return new ErrorComponentFactory(set, activity, router);
    }

    ErrorHandlerSet provideExceptionHandler(android.support.v4.app.FragmentActivity activity) {

        // A builder seeded with the activity is built, and createHandlerSet on the result supplies
        // the returned set.
        return ErrorHandlerFactory.builder(activity).build().createHandlerSet();
    }

    ExceptionHandler provideExceptionLogger(ErrorHandlerSet set) {

        return new DefaultErrorHandler(set);
    }
}
