/*
 * Updates and reads a CardBindingConfig, each call returning one value as a Single.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.CardBindingConfig;

public interface VehicleRepository {
    rx.Single<CardBindingConfig> updateCardBindingConfig(CardBindingConfig cardBindingConfig);

    rx.Single<CardBindingConfig> observeCardBindingConfig();

}
