/*
 * Extends the avatar event with a payment value taken from the model's getDriver() and an arrival
 * link taken from getDriverAvatar(). create first builds the AvatarEvent, then copies it with
 * these two values added.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class ChargeEvent extends AvatarEvent {

    private final RideSearchParams payment;
    private final DeepLink arrival;

    private ChargeEvent(AvatarEvent event, RideSearchParams payment, DeepLink arrival) {
        // Copies the base fields and passes the avatar URL through unchanged.
        super(event, event.getAvatarUrl());
        this.payment = payment;
        this.arrival = arrival;
    }

    public static ChargeEvent create(Event model, BinderDelegate delegate) {
        return new ChargeEvent(AvatarEvent.create(model, delegate), model.getDriver(),
                model.getDriverAvatar());
    }

    public RideSearchParams getPayment() {
        return payment;
    }

    public DeepLink getArrival() {
        return arrival;
    }

}
