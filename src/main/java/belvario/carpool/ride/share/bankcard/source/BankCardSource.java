package belvario.carpool.ride.share.bankcard.source;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.a_2;
import rx.c_2;

/**
 * Server-side access to card binds, with no caching.
 */
public interface BankCardSource {

    c_2<String> bindCard();

    c_2<List<BankCardBind>> loadBankCards();

    a_2 unbindCard(long bindId);

}
