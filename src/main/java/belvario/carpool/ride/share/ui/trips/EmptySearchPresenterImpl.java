/*
 * Decides what the empty-search panel shows from one view model. bindData derives three section
 * flags and pushes the arrows and subscription state through two helpers. It then shows or hides
 * the whole panel, and the subscribable flag fixed at construction decides whether an empty result
 * may hide it.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.ui.trips.model.EmptySearchViewModel;
import belvario.carpool.ride.share.ui.trips.model.SubscriptionViewModel;

class EmptySearchPresenterImpl implements EmptySearchPresenter {

    private final EmptySearchView view;

    /**
     * When false, the panel stays visible even if every section is hidden.
     */
    private final boolean subscribable;

    EmptySearchPresenterImpl(EmptySearchView view, boolean subscribable) {
        this.view = view;
        this.subscribable = subscribable;
    }

    private void updateArrows(boolean visible, long prevDate, long nextDate) {
        view.setArrowsVisible(visible);
        // With arrows shown, the normal subscribe text is set; without them, the capital variant
        // is set instead.
        if (visible) {
            view.setArrowDates(prevDate, nextDate);
            view.showSubscribeText();
        } else {
            view.showSubscribeCapitalText();
        }
    }

    private void updateSubscribe(boolean visible, SubscriptionViewModel subscription) {
        view.setSubscribeVisible(visible);
        view.setUnSubscribeVisible(subscription != null);
        // The already-subscribed text is set only when a subscription exists; otherwise that label
        // is left untouched.
        if (subscription != null) {
            view.showAlreadySubscribedText();
        }
    }

    private boolean hasDates(EmptySearchViewModel viewModel) {
        // Long.MIN_VALUE marks a missing date, so one present date is enough to show the arrows.
        return viewModel.getPrevSearchDate() != Long.MIN_VALUE ||
                viewModel.getNextSearchDate() != Long.MIN_VALUE;
    }

    private boolean needsSubscribe(EmptySearchViewModel viewModel) {
        return viewModel.isCanSubscribe() &&
                viewModel.getSubscription() == null;
    }

    @Override
    public void bindData(EmptySearchViewModel viewModel) {
        boolean arrowsVisible = hasDates(viewModel);
        boolean subscribeVisible = needsSubscribe(viewModel);
        boolean unSubscribeVisible = viewModel.getSubscription() != null;
        updateArrows(arrowsVisible, viewModel.getPrevSearchDate(), viewModel.getNextSearchDate());
        updateSubscribe(subscribeVisible, viewModel.getSubscription());
        // Example: subscribable true, no dates, subscribing not allowed and no subscription gives
        // all false, so the panel is hidden. With subscribable false, the panel stays visible.
        boolean rootViewVisible = !subscribable || arrowsVisible || subscribeVisible || unSubscribeVisible;
        view.setViewVisible(rootViewVisible);
    }
}
