/*
 * Contract for stored bank cards and the card-binding URL, with cache clearing inherited from
 * BaseRepository.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface BankCardRepository extends  BaseRepository{

     /**
      * Answers with a list of cards as a Single instead of reporting completion only, unlike the
      * delete calls.
      */
     rx.Single<List<BankCardBind>> saveBankCards(List<BankCardBind> newBankCards);

     Completable deleteAllCards();

     Observable<String> getBindUrl();

     Observable<List<BankCardBind>> getBankCards();

     Observable<List<BankCardBind>> getActiveBankCards();

     Completable deleteCard(long bank_card_id);
}
