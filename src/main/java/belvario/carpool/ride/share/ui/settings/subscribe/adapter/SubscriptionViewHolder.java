package belvario.carpool.ride.share.ui.settings.subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

/**
 * Shows a subscription's two places and a remove button. A tap on the button hands the bound item
 * to the SubscriptionActionHandler.
 */
public class SubscriptionViewHolder extends DelegateViewHolder<SubscriptionItem> {

    /**
     * Receives the row actions of the subscriptions list.
     */
    public interface SubscriptionActionHandler {
        void onRemove(SubscriptionItem subscription);
    }

    private final TextView fromView = (TextView) itemView.findViewById(R.id.subscription_from);

    private final TextView toView = (TextView) itemView.findViewById(R.id.subscription_to);

    private final View removeView = itemView.findViewById(R.id.subscription_remove);

    private SubscriptionItem item;

    public SubscriptionViewHolder(ViewGroup parent, final SubscriptionActionHandler handler) {
        super(parent, R.layout.trip_subscription_item);
        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    handler.onRemove(item);
                }
            }
        });
    }

    @Override
    public void bind(SubscriptionItem item) {
        this.item = item;
        fromView.setText(item.getFrom());
        toView.setText(item.getTo());
    }
}
