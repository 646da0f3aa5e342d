/*
 * Implements the review operations by delegating to the review service, the reason repository and
 * the question interactor. Most methods return the delegate's stream unchanged apart from
 * subscribing on subscribeScheduler and delivering on observeScheduler. getQuestions passes the
 * question interactor's stream through as is.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.TripRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;

public class ReviewInteractorImpl implements ReviewInteractor {

    private final ReviewService reviewApi;
    /**
     * Source of the reason lists returned by getReasons.
     */
    private final TripRepository reasonRepository;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    private final QuestionInteractor questionInteractor;

    /**
     * Delivers on the Android main thread and works on the io pool; observe precedes subscribe in
     * the argument list.
     */
    public ReviewInteractorImpl(ReviewService reviewApi,
                                TripRepository reasonRepository,
                                QuestionInteractor questionInteractor) {
        this(reviewApi,
                reasonRepository,
                questionInteractor,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Package-private, so only same-package code can supply its own schedulers.
     */
    ReviewInteractorImpl(ReviewService reviewApi,
                         TripRepository reasonRepository,
                         QuestionInteractor questionInteractor,
                         Scheduler observeScheduler,
                         Scheduler subscribeScheduler) {
        this.reviewApi = reviewApi;
        this.reasonRepository = reasonRepository;
        this.questionInteractor = questionInteractor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Completable submitReview(String module,
                            String source,
                            Reason reason,
                            long userId,
                            String comment) {
        return reviewApi.sendReviewReason(module, source, reason, userId, comment)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Observable<Long> insertReview(Review review, Reason reason) {
        // The author id for the service call comes from review.getAuthor(), so a review without an
        // author throws here when the method is called.
        return reviewApi.insertReview(review.getAuthor().getUserId(), review, reason)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Observable<List<Reason>> getReasons(Reason.ReasonType reasonType) {
        return reasonRepository.getReasons(reasonType)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Observable<List<Question>> getQuestions(long authorId, long targetId) {
        // No schedulers are applied here, so threading is whatever getTwoOptionQuestions returns.
        return questionInteractor.getTwoOptionQuestions(authorId, targetId);
    }

    @Override
    public Observable<Review> getReview(long authorId, long targetId) {
        return reviewApi.getReview(authorId, targetId)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Completable markHelpful(long authorId, long targetId) {
        // Helpful and unhelpful share setReviewed and differ only in the flag: true here, false in
        // markUnhelpful.
        return reviewApi.setReviewed(authorId, targetId, true)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Completable markUnhelpful(long authorId, long targetId) {
        return reviewApi.setReviewed(authorId, targetId, false)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

}
