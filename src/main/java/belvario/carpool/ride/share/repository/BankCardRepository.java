package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.Completable;
import rx.c_2;

/**
 * Extends BaseRepository, so clearCache is required too. Deletion reports only completion or
 * error.
 */
public interface BankCardRepository extends  BaseRepository{

     rx.g<List<BankCardBind>> saveBankCards(List<BankCardBind> newBankCards);

     Completable deleteAllCards();

     c_2<String> getBindUrl();

     c_2<List<BankCardBind>> getBankCards();

     c_2<List<BankCardBind>> getActiveBankCards();

     Completable deleteCard(long bank_card_id);
}
