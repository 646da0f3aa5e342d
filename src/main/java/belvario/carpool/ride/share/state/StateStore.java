/*
 * Keeps one CardBindingConfig in memory, starting at CardBindingConfig.DEFAULT, and hands out
 * Singles that write or read it when subscribed.
 */
package belvario.carpool.ride.share.state;

import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.repository.VehicleRepository;

import rx.Single;
import rx.functions.Func0;

public class StateStore implements VehicleRepository {

    private CardBindingConfig state = CardBindingConfig.DEFAULT;

    StateStore() {
    }

    @Override
    public Single<CardBindingConfig> updateCardBindingConfig(final CardBindingConfig value) {
        // The assignment happens on subscription, not on this call, so a Single that is never
        // subscribed leaves the state unchanged; it emits the value just stored.
        return Single.fromCallable(new Func0<CardBindingConfig>() {
            @Override
            public CardBindingConfig call() {
                return saveState();
            }

            private CardBindingConfig saveState() {
                state = value;
                return value;
            }
        });
    }

    @Override
    public Single<CardBindingConfig> observeCardBindingConfig() {
        // Reads once per subscription, so each subscriber gets the value current at that moment
        // and no later updates.
        return Single.fromCallable(new Func0<CardBindingConfig>() {
            @Override
            public CardBindingConfig call() {
                return readState();
            }

            private CardBindingConfig readState() {
                return state;
            }
        });
    }

}
