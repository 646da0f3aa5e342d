/*
 * Exposes a PhoneComponent.Builder, so any component extending this interface can start a phone
 * graph.
 */
package belvario.carpool.ride.share.auth;

import belvario.carpool.ride.share.di.auth.phone.PhoneComponent;

public interface AuthDependencies {
    PhoneComponent.Builder authComponent();
}
