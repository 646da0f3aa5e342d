package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.c_2;

public interface BankCardBindInteractor {
    c_2<List<BankCardBind>> rebindCards();

    /**
     * hasAnyCards and hasNonEmptyCards give different answers only for an empty card list.
     */
    c_2<Boolean> hasAnyCards();

    c_2<Boolean> hasNonEmptyCards();

    c_2<String> getBindingUrl();

    c_2<List<BankCardBind>> getBankCards();

}
