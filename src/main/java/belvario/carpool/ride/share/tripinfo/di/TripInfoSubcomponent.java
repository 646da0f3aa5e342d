/*
 * Groups trip screens under the dialog component provider contract and adds no members of its own.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.dialog.component.DialogComponentProvider;

public interface TripInfoSubcomponent extends DialogComponentProvider {
}
