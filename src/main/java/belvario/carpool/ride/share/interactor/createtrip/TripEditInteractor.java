/*
 * Declares a trip edit interactor built on TimerInteractor: streams of CardSelection and
 * CardBindingConfig, save and cancel Completables, a seat-edit check, and single CardBindingConfig
 * results for a given booking flag or price.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.interactor.TimerInteractor;

import rx.Observable;

public interface TripEditInteractor extends TimerInteractor {

    Observable<CardSelection> observeSettings();

    Observable<CardBindingConfig> observeTrip();

    rx.Completable getSaveCompletable();

    rx.Completable getCancelCompletable();

    rx.Single<Boolean> canEditSeats();

    rx.Single<CardBindingConfig> observeTripWithFlag(boolean immediateBook);


    rx.Single<CardBindingConfig> observeTripWithPrice(double price);
}
