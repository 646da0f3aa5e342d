/*
 * Shows one user's sent or received reviews as a paged list and serves as the ReviewView for a
 * ReviewPresenterImpl. newInstance stores the user id and review type in the arguments. onCreate
 * builds the adapter and the presenter, taking two collaborators from the parent fragment's
 * component. onCreateView binds the views, hides them, and calls presenter.onLoadFinished to
 * trigger the first load. After that, the presenter drives the screen through the view callbacks,
 * which toggle the list, spinner, error view and empty text. onStart and onStop forward the
 * lifecycle to the presenter. bottomOffset adds space below the last row and is included in the
 * reported content height.
 */
package belvario.carpool.ride.share.ui.profile;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.profile.di.ProfileFragmentComponent;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.interactor.review.ReviewListInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewListInteractorProvider;
import belvario.carpool.ride.share.paging.PageScrollListener;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.resource.AndroidResourceProvider;
import belvario.carpool.ride.share.ui.components.EmptyStateFragment;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.List;

public class ReviewFragment extends EmptyStateFragment<List<Review>> implements ReviewPresenter.ReviewView {

    private AnalyticsTracker analytics;

    private ProfileEventFactory analyticsEventFactory;

    /**
     * Argument keys shared by newInstance and the two getters below.
     */
    private static final String REVIEW_TYPE = "review_type";
    private static final String USER_ID = "user_id";

    private RecyclerView recyclerView;
    private ReviewAdapter adapter;
    private ReviewPresenter presenter;
    private ProgressBar loadingView;
    private EmptyView errorView;
    private TextView emptyView;
    /**
     * Extra space added below the last row by ReviewItemDecoration, and added to the empty-text
     * height in getContentHeight.
     */
    private int bottomOffset;

    public static Fragment newInstance(long userId, Review.Type reviewType) {
        Bundle args = new Bundle();
        args.putSerializable(REVIEW_TYPE, reviewType);
        args.putLong(USER_ID, userId);
        Fragment reviewFragment = new ReviewFragment();
        reviewFragment.setArguments(args);
        return reviewFragment;
    }

    /**
     * Picks the empty message for SENT or RECEIVED reviews and falls back to a generic one for any
     * other type. A null review type makes the switch throw NullPointerException.
     */
    private void updateEmptyText() {
        int text;
        switch (getReviewType()) {
            case SENT:
                text = R.string.profile_info_empty_review_sent;
                break;
            case RECEIVED:
                text = R.string.profile_info_empty_review_received;
                break;
            default:
                text = R.string.review_empty_text;
                break;
        }
        emptyView.setText(text);
    }

    private Review.Type getReviewType() {
        return (Review.Type) getArguments().getSerializable(REVIEW_TYPE);
    }

    /**
     * Bundle.getLong returns 0 when the key is absent, for example when the fragment was not
     * created through newInstance.
     */
    private long getUserId() {
        return getArguments().getLong(USER_ID);
    }

    /**
     * Reuses showError only to hide the list, then hides the error view and shows the spinner. The
     * empty text is left as it is.
     */
    @Override
    public void showLoading() {
        showError();
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Also clears the adapter's load-more state, so one call ends both the initial spinner and a
     * pending next-page indicator.
     */
    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        adapter.setLoading(false);
    }

    /**
     * Only hides the list. The typed error view is handed to the base class through getEmptyView.
     */
    @Override
    public void showError() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMore() {
        adapter.setLoading(true);
    }

    /**
     * Hides the list, the spinner and the load-more state before showing the type-specific empty
     * message.
     */
    @Override
    public void showEmptyView() {
        showError();
        hideLoading();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected EmptyView getEmptyView() {
        return errorView;
    }

    @Override
    public void showData(List<Review> data) {
        showReviews(data);
    }

    /**
     * Resets every other state view before handing the list to the adapter. The presenter passes
     * its own accumulated list each time, so every page arrives as the full list so far.
     */
    public void showReviews(List<Review> reviews) {
        this.hideLoading();
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        adapter.setItems(reviews);
    }

    @Override
    public void trackReviewEvent(boolean isOwn) {
        analytics.track(analyticsEventFactory.feedbackPhotoClickAction(isOwn));
    }

    /**
     * Reports the height the content needs. If the empty text is showing, it returns the text
     * height plus bottomOffset (for example, 200 + 48 = 248). If the list has laid out children,
     * it returns the list height, which already contains the offset through the item decoration.
     * Otherwise it returns the whole fragment view's height. Calling this before onCreateView
     * throws NullPointerException.
     */
    public int getContentHeight() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (emptyView.getVisibility() == View.VISIBLE) {
            return emptyView.getMeasuredHeight() + bottomOffset;
        } else if (layoutManager.getChildCount() > 0) {
            return recyclerView.getMeasuredHeight();
        } else {
            return getView().getMeasuredHeight();
        }
    }

    /**
     * Skips work when the value is unchanged. notifyDataSetChanged forces the decoration to run
     * again so the last row picks up the new bottom space.
     */
    public void setBottomOffset(int bottomOffset) {
        if (this.bottomOffset != bottomOffset) {
            this.bottomOffset = bottomOffset;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards row clicks to the presenter. The presenter is always created in onCreate, before
     * any view exists that could be clicked.
     */
    private class ReviewClickForwarder implements ReviewAdapter.ReviewViewHolder.OnReviewClickListener {
        @Override public void onReviewClicked(long reviewId) {
            presenter.onReviewClicked(reviewId);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ReviewAdapter(getContext(), new ReviewClickForwarder());
        ReviewListInteractor reviewListInteractor =
                ServiceLocator.from(getContext()).get(ReviewListInteractorProvider.class)
                        .createReviewListInteractor();
        // Keeps an existing presenter instead of replacing it, so reviews it already holds survive
        // another onCreate on the same instance. The review list interactor above is still created
        // each time.
        if (presenter == null) {
            // The parent fragment must implement Provider, and its get() must return a
            // ProfileFragmentComponent. Otherwise these casts throw ClassCastException.
            ProfileFragmentComponent profileComponent = (ProfileFragmentComponent) ((Provider) getParentFragment()).get();
            // The component's profileRepository() result fills the presenter's Router parameter,
            // and its exceptionHandler() result fills the error-handler parameter.
            presenter = new ReviewPresenterImpl(this,
                    reviewListInteractor,
                    getUserId(),
                    getReviewType(),
                    profileComponent.profileRepository(),
                    profileComponent.exceptionHandler());
        }
        analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        analyticsEventFactory = new ProfileEventFactory(new AndroidResourceProvider(getContext()));
    }

    /**
     * The order matters. Every view must be bound and the adapter attached before onLoadFinished
     * at the end, because that call can immediately invoke showLoading on these views.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_fragment, container, false);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.review_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadingView = (ProgressBar) view.findViewById(R.id.loading_view);
        errorView = (EmptyView) view.findViewById(R.id.error_view);

        loadingView.setVisibility(View.GONE);
        // Sets the message while the text is still hidden, so it is correct whenever showEmptyView
        // reveals it.
        updateEmptyText();
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // The presenter is a PageListener, so the scroll listener can ask it for further pages as
        // the visible range changes.
        recyclerView.addOnScrollListener(new PageScrollListener(presenter));
        recyclerView.addItemDecoration(new ReviewItemDecoration());
        // Starts loading only if the presenter holds no reviews yet. When the view is recreated
        // and reviews are already held, no request is made here.
        presenter.onLoadFinished();
        return view;
    }

    /**
     * Forward the fragment lifecycle to the presenter, which implements Lifecycle.
     */
    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    // Leaves room below the last item for the bottom offset.
    private class ReviewItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Matches only the last adapter position. With 10 items, only position 9 receives the
         * bottom space; every other row keeps the offsets set by the base call.
         */
        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = bottomOffset;
            }
        }
    }
}
