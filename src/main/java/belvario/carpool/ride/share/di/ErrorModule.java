/*
 * Builds the activity-level error handling and navigation objects. It makes an ErrorHandlerSet
 * from the activity, an ExceptionHandler and an ErrorComponentFactory around that set, and an
 * ErrorComponent taken from the factory. It also makes a RouterLifecycleBinder that joins the
 * Router with the NavigationRouter view. The factories in the di package call these methods with
 * values taken from their providers.
 */
package belvario.carpool.ride.share.di;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.NavigationRouter;

public class ErrorModule {

    /**
     * Runs the builder chain on the FragmentActivity instance again on every call.
     */
    ErrorHandlerSet provideErrorLog(FragmentActivity activity) {
        // Through its import, ErrorHandlerFactory here resolves to the exceptions-package type,
        // not to the di-package factory of the same name.
        return ErrorHandlerFactory.builder(activity)
                .build()
                .createHandlerSet();
    }

    ExceptionHandler provideErrorMapper(ErrorHandlerSet errorSource) {
        return new DefaultErrorHandler(errorSource);
    }

    ErrorComponentFactory provideErrorReporter(ErrorHandlerSet errorLog, FragmentActivity activity, Router session) {
        return new ErrorComponentFactory(errorLog, activity, session);
    }

    ErrorComponent provideErrorHandler(ErrorComponentFactory errorReporter) {
        return errorReporter.createComponent();
    }

    RouterLifecycleBinder provideNavigator(Router session, NavigationRouter view) {
        return new RouterLifecycleBinder(session, view);
    }
}
