/*
 * Implements ReviewRepository over ReviewApi. Write methods wrap their arguments in a request
 * object and turn the response into a Completable. List methods parse each AuthResponse into a
 * ListResult of ReviewPayload and map the items to Review objects tagged RECEIVED or SENT. Paging
 * is stateful: each parsed page stores its paging data in receivedCursor or sentCursor, and a
 * later non-first Page request fetches the next page from that stored cursor, with separate
 * cursors for the two kinds.
 */
package belvario.carpool.ride.share.review.repository.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.review.repository.ReviewRepository;
import belvario.carpool.ride.share.review.mapping.ReviewListParser;
import belvario.carpool.ride.share.review.mapping.ReviewMapper;
import belvario.carpool.ride.share.review.payload.ReviewPayload;
import belvario.carpool.ride.share.review.request.CompletionRequest;
import belvario.carpool.ride.share.review.request.RatingRequest;
import belvario.carpool.ride.share.review.request.RemindRequest;
import belvario.carpool.ride.share.review.request.ReportRequest;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.Page;

import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class ReviewRemoteSource implements ReviewRepository {
    private final ApiServiceProvider apiProvider;
    private final Mapper<Review, ReviewPayload> receivedConverter;
    private final Mapper<Review, ReviewPayload> sentConverter;
    private final ResponseParser<ReviewPayload> pageSource;
    /**
     * Besides extracting the items, this stores the page's paging data as a side effect. That
     * makes a first-page request a precondition for any later page of received reviews.
     */
    private final Func1<AuthResponse, Observable<List<ReviewPayload>>> receivedPageMapper = new Func1<AuthResponse, Observable<List<ReviewPayload>>>() {
        @Override
        public Observable<List<ReviewPayload>> call(final AuthResponse resp) {
            ListResult<ReviewPayload> result = pageSource.parseResult(resp.getResult());
            receivedCursor = result.getMapper();
            return Observable.just(result.getItems());
        }
    };
    private final Func1<AuthResponse, Observable<List<ReviewPayload>>> sentPageMapper = new Func1<AuthResponse, Observable<List<ReviewPayload>>>() {
        @Override
        public Observable<List<ReviewPayload>> call(AuthResponse resp) {
            ListResult<ReviewPayload> result = pageSource.parseResult(resp.getResult());
            sentCursor = result.getMapper();
            return Observable.just(result.getItems());
        }
    };
    /**
     * A page with no item list is turned into an empty list rather than an error.
     */
    private final Func1<List<ReviewPayload>, Observable<List<Review>>> receivedToReviews = new Func1<List<ReviewPayload>, Observable<List<Review>>>() {
        @Override
        public Observable<List<Review>> call(List<ReviewPayload> payloads) {
            List<Review> reviews = payloads != null ?
                    receivedConverter.mapList(payloads) :
                    Collections.<Review>emptyList();
            return Observable.just(reviews);
        }
    };
    private final Func1<List<ReviewPayload>, Observable<List<Review>>> sentToReviews = new Func1<List<ReviewPayload>, Observable<List<Review>>>() {
        @Override
        public Observable<List<Review>> call(List<ReviewPayload> payloads) {
            List<Review> reviews = payloads != null ?
                    sentConverter.mapList(payloads) :
                    Collections.<Review>emptyList();
            return Observable.just(reviews);
        }
    };
    /**
     * Both cursors stay null until a page of their kind has been parsed, and every parsed page
     * overwrites the previous value.
     */
    private PagedResponse.Paging sentCursor;
    private PagedResponse.Paging receivedCursor;

    public ReviewRemoteSource(ApiServiceProvider api) {
        apiProvider = api;
        pageSource = new ReviewListParser();
        receivedConverter = new ReviewMapper(Review.Type.RECEIVED);
        sentConverter = new ReviewMapper(Review.Type.SENT);
    }

    private Observable<AuthResponse> fetchPage(PagedResponse.Paging cursor) {
        // The cursor must come from a prior page, because a null cursor fails here before any
        // request is made.
        return apiProvider.getPageFetchService().getPage(cursor.getNext());
    }

    private long getRateId(AuthResponse resp) {
        // Reads the numeric "RateId" field from the response's result object. If the field is
        // absent, get returns null and the call throws, which reaches the subscriber as an error.
        return resp.getResult().get("RateId").getAsLong();
    }

    private ReviewApi getApi() {
        // The ReviewApi is fetched from the provider on every call rather than kept in a field.
        return apiProvider.getProfileService();
    }

    @Override
    public Completable deleteReviews(List<Long> review) {
        // The given ids are sent in a reminders-read request, and only completion or failure is
        // reported.
        final RemindRequest request = new RemindRequest(review);
        return getApi().markRemindersRead(request)
                .toCompletable();
    }

    @Override
    public Completable setReviewHidden(long id, long requestId, boolean hidden) {
        final CompletionRequest request = new CompletionRequest(hidden);
        return getApi().finishRequest(id, requestId, request)
                .toCompletable();
    }

    @Override
    public Completable reportRejection(String tripId, String userId, Reason reason, long stars, String comment) {
        // Unlike insertReview in ReviewRepositoryImpl, this dereferences reason without a check,
        // so reason must not be null.
        ReportRequest request = new ReportRequest(tripId, userId, reason.id(), stars, comment);
        return getApi().postRejectionStat(request).toCompletable();
    }

    @Override
    public Observable<List<Review>> getReviews(long id, Page page) {
        Observable<AuthResponse> auth;
        // The first page comes from the user's list endpoint, and later pages follow
        // receivedCursor regardless of the id passed in.
        if (page.isFirst()) {
            auth = getApi().getReviewList(id);
        } else
            auth = fetchPage(receivedCursor);
        return auth.flatMap(receivedPageMapper)
                .flatMap(receivedToReviews);
    }

    @Override
    public Observable<List<Review>> getReviewsAbout(long id, Page page, Long reviewId) {
        Observable<AuthResponse> auth;
        if (page.isFirst()) {
            // reviewId applies only to the first page. Later pages follow sentCursor, ignoring
            // both id and reviewId.
            auth = getApi().getCommittedReviews(id, reviewId);
        } else {
            auth = fetchPage(sentCursor);
        }
        return auth.flatMap(sentPageMapper)
                .flatMap(sentToReviews);
    }

    @Override
    public Observable<Long> submitReview(long id, String text, int rating, String reason) {
        // The constructor takes rating first and then the text, which is the reverse of this
        // method's parameter order.
        RatingRequest request = new RatingRequest(rating, text, reason);
        return getApi().postReview(id, request)
                .flatMap(new Func1<AuthResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(AuthResponse resp) {
                        return Observable.just(getRateId(resp));
                    }
                });
    }
}
