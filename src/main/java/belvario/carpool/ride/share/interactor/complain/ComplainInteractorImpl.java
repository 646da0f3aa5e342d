/*
 * Implements the complaint flow by handing each call straight to ComplainRepository.
 * submitComplain and loadEvents subscribe on the I/O scheduler and deliver on the Android main
 * thread, while loadReasons returns the repository stream without changing schedulers.
 */
package belvario.carpool.ride.share.interactor.complain;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.repository.ComplainRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplainInteractorImpl implements ComplainInteractor {
    private final ComplainRepository repository;

    public ComplainInteractorImpl(ComplainRepository repository) {
        this.repository = repository;
    }

    @Override
    public Completable submitComplain(ComplainType type, long tripId, IdLabel event, Reason reason, String text) {
        // The result is moved onto Schedulers.io() and AndroidSchedulers.mainThread(), as
        // loadEvents is.
        return repository
                .sendComplaint(type, tripId, event, reason, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<IdLabel>> loadEvents(ComplainType type) {
        // subscribeOn moves the repository work off the caller's thread, and observeOn hands the
        // label list to the main thread so UI code can use it.
        return repository.getComplaintLabels(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Reason>> loadReasons(IdLabel target) {
        // No subscribeOn or observeOn is applied, so the work and delivery threads are whatever
        // the repository stream and the subscriber decide.
        return repository.getComplaintReasons(target);
    }
}
