/*
 * Declares the card-binding operations as RxJava 1 observables: listing and re-binding bank cards,
 * checking whether any cards exist, and fetching the binding URL.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.Observable;

public interface BankCardBindInteractor {
    Observable<List<BankCardBind>> rebindCards();

    Observable<Boolean> hasAnyCards();

    Observable<Boolean> hasNonEmptyCards();

    Observable<String> getBindingUrl();

    Observable<List<BankCardBind>> getBankCards();

}
