/*
 * Binds a count event card in its corrected state. After the base binding, the icon switches to
 * the edit notification image, and the result text gets the ic_accepted icon and the corrected
 * message. Tapping the card calls openProfile with the event's count as the argument and records
 * no analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.CountEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class CorrectedDelegate extends EventCardDelegate<CountEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final CountEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        AvatarBinder.setEditNotification(holder.icon, holder.getContext().getResources());
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), R.drawable.ic_accepted), null, null, null);
        holder.resultText.setText(R.string.event_corrected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openProfile(item.getCount());
            }
        });
    }
}
