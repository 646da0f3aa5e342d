/*
 * Loads a user's reviews page by page and pushes them into a ReviewView. onLoadFinished resolves
 * the current user's id and requests the first page when nothing is held. onVisibleRange asks the
 * PagingLoader for a further page based on the visible range. The first-page subscriber replaces
 * the shared reviews list, while the next-page subscriber appends to it, and both then show the
 * data or the empty view. One LoadingState is shared by the PagingLoader and both subscribers.
 * Page subscriptions are registered with BasePresenter through addSubscription.
 */
package belvario.carpool.ride.share.ui.profile;

import android.util.Log;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.review.ReviewListInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.paging.LoadingState;
import belvario.carpool.ride.share.paging.LoadingSubscriber;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.paging.PagingLoader;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class ReviewPresenterImpl extends BasePresenter implements ReviewPresenter {
    /**
     * Stays 0 until loadCurrentUserId succeeds, and is also set to 0 when not signed in.
     * onReviewClicked compares clicked ids against it.
     */
    private long currentUserId;

    private final ReviewView view;
    private final ReviewListInteractor interactor;
    private Router navigator;
    private final List<Review> reviews;
    private final long userId;
    private final Review.Type reviewType;

    private final LoadingState loadingState;
    private final PagingLoader pageLoader;

    ReviewPresenterImpl(
            ReviewView view,
            ReviewListInteractor interactor,
            long userId,
            Review.Type reviewType,
            Router navigator,
            ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.reviews = new ArrayList<>();
        this.userId = userId;
        this.reviewType = reviewType;
        this.loadingState = new LoadingState();
        // The loader and every LoadingSubscriber use this same LoadingState instance.
        pageLoader = new PagingLoader(loadingState);
    }

    /**
     * Intentionally empty; only onLoadFinished starts work.
     */
    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {
        // Runs on every view creation. Because an empty result also leaves the list empty, a
        // recreated view requests the first page again in that case.
        loadCurrentUserId();
        if (reviews.isEmpty()) {
            view.showLoading();
            loadReviews();
        }
    }

    private void loadCurrentUserId() {
        // When isRunning emits true, the value from getElapsedTime becomes the current user id;
        // when it emits false, 0 is used. On error the failure is only logged, and currentUserId
        // keeps its previous value.
        interactor.isRunning().flatMap(new Func1<Boolean, rx.Single<Long>>() {
            @Override
            public rx.Single<Long> call(Boolean signedIn) {
                if (signedIn) {
                    return interactor.getElapsedTime();
                } else {
                    return rx.Single.just(0L);
                }
            }
        }).subscribe(new Action1<Long>() {
            @Override
            public void call(Long userId) {
                currentUserId = userId;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.e("ReviewPresenter", "Could not get current user id", e);
            }
        });
    }

    private void loadReviews() {
        // Each page emitted by firstPage is fetched, and the results go to InitialLoadSubscriber,
        // which replaces rather than appends.
        addSubscription(pageLoader.firstPage()
                .flatMap(new Func1<Page, rx.Observable<List<Review>>>() {
                    @Override
                    public rx.Observable<List<Review>> call(Page page) {
                        return fetchReviews(page);
                    }
                })
                .subscribe(new InitialLoadSubscriber()));
    }

    @Override
    public void onVisibleRange(int firstVisible, int lastVisible) {
        // showLoadingMore runs inside flatMap, so the footer appears only when the loader actually
        // emits a page for this range.
        addSubscription(pageLoader.loadPage(firstVisible, lastVisible)
                .flatMap(new Func1<Page, rx.Observable<List<Review>>>() {
                    @Override
                    public rx.Observable<List<Review>> call(Page page) {
                        view.showLoadingMore();
                        return fetchReviews(page);
                    }
                })
                .subscribe(new NextPageSubscriber()));
    }

    @Override
    public void onReviewClicked(long reviewId) {
        // reviewId is the review author's user id. The own-review flag is true only when it equals
        // currentUserId.
        navigator.navigateTo(Screens.profileScreen(reviewId));
        view.trackReviewEvent(reviewId == currentUserId);
    }

    private class InitialLoadSubscriber extends LoadingSubscriber<List<Review>> {
        InitialLoadSubscriber() {
            // Network and server errors on the first load become typed empty views. Other error
            // kinds are left to the ForwardingExceptionHandler built on the presenter's handler.
            super(new ObservablePresenter<List<Review>>(new ForwardingExceptionHandler(ReviewPresenterImpl.this.getErrorHandler()) {
                @Override
                public void onNetworkError(NetworkErrorException e) {
                    view.showEmpty(EmptyView.Type.NETWORK_ERROR);
                }

                @Override
                public void onServerError(ServerErrorException e) {
                    view.showEmpty(EmptyView.Type.SERVER_ERROR);
                }
            }) {
                @Override
                public void onNext(List<Review> items) {
                    onReviewsLoaded(items);
                }

                void onReviewsLoaded(List<Review> items) {
                    // Clears the list before adding, so delivering the first page again does not
                    // duplicate reviews.
                    reviews.clear();
                    reviews.addAll(items);
                    showReviewsOrEmpty();
                }
            }, loadingState);
        }
    }

    /**
     * Passes the same mutable list instance on each call, so the view always receives everything
     * loaded so far.
     */
    private void showReviewsOrEmpty() {
        if (reviews.isEmpty()) {
            view.showEmptyView();
        } else {
            view.showData(reviews);
        }
    }

    private class NextPageSubscriber extends LoadingSubscriber<List<Review>> {
        NextPageSubscriber() {
            // Uses the default ObservablePresenter error handling, so a failed next page does not
            // switch to an error empty view.
            super(new ObservablePresenter<List<Review>>() {
                @Override
                public void onNext(List<Review> items) {
                    onMoreReviewsLoaded(items);
                }

                void onMoreReviewsLoaded(List<Review> items) {
                    // Appends to the pages already held. An empty page on an empty list still ends
                    // in showEmptyView.
                    reviews.addAll(items);
                    showReviewsOrEmpty();
                }
            }, loadingState);
        }
    }

    /**
     * The user id and review type are fixed per presenter, so only the page changes between
     * requests.
     */
    private rx.Observable<List<Review>> fetchReviews(Page page) {
        return interactor.getReviews(userId, reviewType, page);
    }
}
