/*
 * Declares the complaint flow: load the event labels for a complaint type, then the reasons for a
 * chosen label, then submit a complaint with free text for a trip.
 */
package belvario.carpool.ride.share.interactor.complain;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface ComplainInteractor {

    Observable<List<IdLabel>> loadEvents(ComplainType type);

    Observable<List<Reason>> loadReasons(IdLabel target);

    Completable submitComplain(ComplainType type, long tripId, IdLabel event, Reason reason, String text);

}
