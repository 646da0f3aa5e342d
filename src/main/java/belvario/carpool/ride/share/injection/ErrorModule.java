/*
 * Builds the error-handling chain for a FragmentActivity. An ErrorHandlerSet created from the
 * activity feeds both ErrorComponentFactory, along with a Router, and DefaultErrorHandler. The
 * ErrorComponent is then obtained from that factory's createComponent().
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

public class ErrorModule {

    ErrorComponent provideErrorInfo(ErrorComponentFactory errorComponentFactory) {
        return errorComponentFactory.createComponent();
    }

    ErrorComponentFactory createErrorHandler(ErrorHandlerSet errorHandlerSet, FragmentActivity activity, Router router) {
        return new ErrorComponentFactory(errorHandlerSet, activity, router);
    }

    /**
     * Each call runs a new ErrorHandlerFactory builder, so separate calls give separate handler
     * sets.
     */
    ErrorHandlerSet provideErrorSource(FragmentActivity activity) {
        return ErrorHandlerFactory.builder(activity)
            .build()
            .createHandlerSet();
    }

    ExceptionHandler provideErrorReporter(ErrorHandlerSet errorHandlerSet) {
        return new DefaultErrorHandler(errorHandlerSet);
    }
}
