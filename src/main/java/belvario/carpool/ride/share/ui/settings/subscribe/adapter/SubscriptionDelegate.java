package belvario.carpool.ride.share.ui.settings.subscribe.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

/**
 * Delegate for SubscriptionItem rows; every holder it creates reports to the same handler.
 */
public class SubscriptionDelegate extends AdapterDelegate {

    private final SubscriptionViewHolder.SubscriptionActionHandler handler;

    public SubscriptionDelegate(SubscriptionViewHolder.SubscriptionActionHandler handler) {
        this.handler = handler;
    }

    @Override
    protected Class<SubscriptionItem> getModelClass() {
        return SubscriptionItem.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return new SubscriptionViewHolder(parent, handler);
    }
}
