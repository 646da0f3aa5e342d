/*
 * Gives callers a single method for getting a DialogSubcomponentBuilder from whatever implements
 * this interface.
 */
package belvario.carpool.ride.share.di.verification;

import belvario.carpool.ride.share.di.profile.verification.documents.DialogSubcomponent.DialogSubcomponentBuilder;

public interface ComponentBuilderSource {
    DialogSubcomponentBuilder dialogSubcomponentBuilder();
}
