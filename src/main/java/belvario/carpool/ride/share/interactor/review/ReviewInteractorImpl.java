package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.interactor.question.QuestionInteractor;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.TripRepository;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.f;

/**
 * Thin layer over ReviewService and TripRepository that applies this instance's schedulers to each
 * call.
 */
public class ReviewInteractorImpl implements ReviewInteractor {

    private final ReviewService reviewApi;
    private final TripRepository reasonRepository;
    private final f observeScheduler;
    private final f subscribeScheduler;
    private final QuestionInteractor questionInteractor;

    public ReviewInteractorImpl(ReviewService reviewApi,
                                TripRepository reasonRepository,
                                QuestionInteractor questionInteractor) {
        this(reviewApi,
                reasonRepository,
                questionInteractor,
                rx.a.b.a_2.bAL(),
                rx.d.a_2.bCj());
    }

    /**
     * Parameter order is observeScheduler first, then subscribeScheduler, which is the reverse of
     * ProfileInteractorImpl. Swapping them silently swaps the threads.
     */
    ReviewInteractorImpl(ReviewService reviewApi,
                         TripRepository reasonRepository,
                         QuestionInteractor questionInteractor,
                         f observeScheduler,
                         f subscribeScheduler) {
        this.reviewApi = reviewApi;
        this.reasonRepository = reasonRepository;
        this.questionInteractor = questionInteractor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public a_2 submitReview(String module,
                            String source,
                            Reason reason,
                            long userId,
                            String comment) {
        return reviewApi.sendReviewReason(module, source, reason, userId, comment)
                .b(subscribeScheduler)
                .a(observeScheduler);
    }

    @Override
    public c_2<Long> insertReview(Review review, Reason reason) {
        // The author's user id is taken from the review itself, so review.getAuthor() must be
        // non-null.
        return reviewApi.insertReview(review.getAuthor().getUserId(), review, reason)
                .d(subscribeScheduler)
                .c(observeScheduler);
    }

    @Override
    public c_2<List<Reason>> getReasons(Reason.ReasonType reasonType) {
        return reasonRepository.getReasons(reasonType)
                .d(subscribeScheduler)
                .c(observeScheduler);
    }

    @Override
    public c_2<List<Question>> getQuestions(long authorId, long targetId) {
        // Returned as given by questionInteractor. No schedulers from this class are applied here.
        return questionInteractor.getTwoOptionQuestions(authorId, targetId);
    }

    @Override
    public c_2<Review> getReview(long authorId, long targetId) {
        return reviewApi.getReview(authorId, targetId)
                .d(subscribeScheduler)
                .c(observeScheduler);
    }

    @Override
    public a_2 markHelpful(long authorId, long targetId) {
        return reviewApi.setReviewed(authorId, targetId, true)
                .b(subscribeScheduler)
                .a(observeScheduler);
    }

    @Override
    public a_2 markUnhelpful(long authorId, long targetId) {
        return reviewApi.setReviewed(authorId, targetId, false)
                .b(subscribeScheduler)
                .a(observeScheduler);
    }

}
