/*
 * Remote operations for bank card binds: start a bind and get a URL string, list current binds,
 * and remove one by id.
 */
package belvario.carpool.ride.share.bankcard.source;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface BankCardSource {

    Observable<String> bindCard();

    Observable<List<BankCardBind>> loadBankCards();

    Completable unbindCard(long bindId);

}
