package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;

import java.util.List;

import rx.Completable;
import rx.c_2;

/**
 * Complaint labels depend on the complaint type, and reasons depend on the chosen label.
 */
public interface ComplainRepository {
    Completable sendComplaint(ComplainType type, long objectId, IdLabel idLabel, Reason reason, String complainText);

    c_2<List<IdLabel>> getComplaintLabels(ComplainType type);

    c_2<List<Reason>> getComplaintReasons(IdLabel idLabel);
}
