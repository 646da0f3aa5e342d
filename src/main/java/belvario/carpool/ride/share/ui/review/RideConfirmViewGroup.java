package belvario.carpool.ride.share.ui.review;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RideParticipantEventFactory;

import java.util.List;

/**
 * The "did this ride take place?" block embedded in other screens (profile, create trip, search
 * results). It lists the suggested co-travellers with yes and no buttons; a yes accepts the review
 * suggestion and a no opens the decline reasons, both through the injected presenter. The block is
 * hidden while it has nothing to show.
 */
public class RideConfirmViewGroup extends FrameLayout implements ReviewView.ReviewPresenter {

    /**
     * Set by RideConfirmViewGroupInjector when initComponent injects the view.
     */
    ReviewView presenter;

    private RecyclerView listView;
    private RideConfirmAdapter adapter;
    private AnalyticsTracker analytics;
    private RideParticipantEventFactory eventFactory;
    private boolean started;

    public RideConfirmViewGroup(Context context) {
        super(context);
        init();
    }

    public RideConfirmViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RideConfirmViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        listView = new RecyclerView(getContext());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setNestedScrollingEnabled(false);
        adapter = new RideConfirmAdapter(new ItemListener());
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * Builds this view's component and injects the presenter. Must run before setData.
     */
    public void initComponent(RideConfirmViewComponent.RideConfirmViewComponentBuilder builder) {
        RideConfirmViewComponent component = builder.setView(this).build();
        component.inject(this);
        analytics = component.getAnalytics();
        eventFactory = component.getViewFactory();
        if (isAttachedToWindow()) {
            startPresenter();
        }
    }

    /**
     * Hands the suggestions to the presenter, which passes them back through showItems.
     */
    public void setData(List<ProfileInfo> items) {
        presenter.setData(items);
    }

    private void startPresenter() {
        if (presenter != null && !started) {
            started = true;
            presenter.onCreate(null);
            presenter.onStart();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null && started) {
            started = false;
            presenter.onStop();
        }
        super.onDetachedFromWindow();
    }

    private void updateVisibility() {
        setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void showItems(List<ProfileInfo> items) {
        boolean wasHidden = getVisibility() != VISIBLE;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        updateVisibility();
        if (wasHidden && getVisibility() == VISIBLE && analytics != null) {
            analytics.track(eventFactory.showWasRideEvent());
        }
    }

    @Override
    public void hideLoading() {
        updateVisibility();
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
        updateVisibility();
    }

    private class ItemListener implements RideConfirmAdapter.AdapterActionListener {

        @Override
        public void onItemAccepted(ProfileInfo item) {
            if (analytics != null) {
                analytics.track(eventFactory.wasRideAction(true));
            }
            presenter.acceptReview(item);
        }

        @Override
        public void onItemDeclined(ProfileInfo item) {
            if (analytics != null) {
                analytics.track(eventFactory.wasRideAction(false));
            }
            presenter.declineReview(item);
        }
    }
}
