/*
 * Forwards lifecycle events to UserPropertyService, which reacts only to ON_CREATE, by calling
 * setRole.
 */
package belvario.carpool.ride.share.services.analytics;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class UserPropertyService_LifecycleAdapter implements GeneratedAdapter {
    final UserPropertyService service;

    UserPropertyService_LifecycleAdapter(UserPropertyService service) {
        this.service = service;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When ON_ANY handlers are being dispatched, nothing here runs; the service has only an
        // ON_CREATE handler.
        if(onAnyCalled) {
            return;
        }
        if(event == Lifecycle.Event.ON_CREATE) {
            // Without a logger, setRole is called directly. With one, it runs only if the logger
            // approves this method name and call type, which keeps it from repeating within one
            // dispatch.
            if(!hasLogger || logger.approveCall("setRole", 1)) {
                this.service.setRole();
            }
        }
    }
}
