/*
 * Keeps the ride title in a TextRepository and links it to the trip under construction. saveTitle
 * writes the text, and getTitle reads it back with the trip's note as a fallback. validateTitle
 * checks the text against a fixed 1000-character limit, which getMaxTitleLength also reports.
 * submitTitle sends the saved text as the note of a TripOffer to TripInteractor.arriveAtStep.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.TextRepository;

import rx.Observable;

public class TripTitleInteractorImpl implements TripTitleInteractor {
    private final rx.Scheduler mainScheduler;
    private final rx.Scheduler ioScheduler;

    private final TextRepository titleRepository;
    private final TripInteractor tripInteractor;

    public TripTitleInteractorImpl(TextRepository titleRepository, TripInteractor tripInteractor) {
        // Defaults to RxJava's io scheduler and the Android main-thread scheduler; only getTitle
        // uses them.
        this(titleRepository, tripInteractor, rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    TripTitleInteractorImpl(TextRepository titleRepository, TripInteractor tripInteractor, rx.Scheduler ioScheduler, rx.Scheduler mainScheduler) {
        this.titleRepository = titleRepository;
        this.tripInteractor = tripInteractor;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public rx.Completable submitTitle() {
        // Builds one offer per emitted text, setting only its note, and completes after every
        // arriveAtStep Completable has completed.
        return titleRepository.getText()
                .map(new rx.functions.Func1<String, TripOffer>() {
                    @Override
                    public TripOffer call(String title) {
                        return TripOffer.builder()
                                .note(title)
                                .build();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<TripOffer, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripOffer tripOffer) {
                        return tripInteractor.arriveAtStep(tripOffer);
                    }
                })
                .toCompletable();
    }

    @Override
    public rx.Single<Integer> getMaxTitleLength() {
        return rx.Single.just(1000);
    }

    @Override
    public rx.Single<ValidationResult> validateTitle() {
        // toSingle needs exactly one emitted text and errors otherwise. A valid title reports
        // maxLength 0, while a longer one reports the 1000 limit, so 1000 characters pass and 1001
        // fail.
        return titleRepository.getText()
                .toSingle()
                .map(new rx.functions.Func1<String, ValidationResult>() {
                    @Override
                    public ValidationResult call(String title) {
                        if (title.length() <= 1000) {
                            return new ValidationResult(true, 0);
                        }
                        return new ValidationResult(false, 1000);
                    }
                });
    }

    @Override
    public rx.Completable saveTitle(String title) {
        return titleRepository.saveText(title);
    }

    @Override
    public Observable<String> getTitle() {
        // combine with the trip, then switch threads
        return Observable
                .zip(titleRepository.getText(), tripInteractor.watchTrip(), new rx.functions.Func2<String, TripRecord, String>() {
                    @Override
                    public String call(String title, TripRecord detailsModel) {
                        if (title != null) {
                            return title;
                        }
                        return detailsModel.getSettings().getNote();
                    }
                })
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler);
    }
}
