/*
 * Declares the push graph that injects a PushMessagingService. Its builder receives the service
 * instance before build() creates the component.
 */
package belvario.carpool.ride.share.injection.push;

import belvario.carpool.ride.share.services.push.PushMessagingService;

public interface PushComponent {
    void inject(PushMessagingService service);

    interface PushComponentBuilder {
        PushComponent build();

        PushComponentBuilder pushService(PushMessagingService service);
    }
}
