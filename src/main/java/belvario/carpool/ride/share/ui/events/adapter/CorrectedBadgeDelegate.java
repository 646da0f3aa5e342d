/*
 * Binds a reviewed event card in its corrected state, with the avatar from the parent delegate.
 * The result text shows the ic_accepted icon and the corrected message. Tapping the card opens the
 * profile of the event's user id and records no analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class CorrectedBadgeDelegate extends AvatarDelegate<ReviewedEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openProfile(item.getUserId());
            }
        });
        holder.resultText.setText(R.string.event_corrected);
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), R.drawable.ic_accepted), null, null, null);
    }
}
