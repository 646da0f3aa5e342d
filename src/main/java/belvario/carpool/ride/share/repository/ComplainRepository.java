/*
 * Complaint contract. Labels are listed per complaint type, and reasons are listed per IdLabel
 * from those labels. A complaint is sent with its type, object id, label, reason and text, and
 * reports only completion.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface ComplainRepository {
    Completable sendComplaint(ComplainType type, long objectId, IdLabel idLabel, Reason reason, String complainText);

    Observable<List<IdLabel>> getComplaintLabels(ComplainType type);

    Observable<List<Reason>> getComplaintReasons(IdLabel idLabel);
}
