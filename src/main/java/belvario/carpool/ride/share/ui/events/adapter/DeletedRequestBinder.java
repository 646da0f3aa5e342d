/*
 * Generic row binder for count-carrying events. A row tap records newPassenger and opens a profile
 * by the event's count. Staying generic over the holder lets ApprovedPassengerContactBinder keep
 * this tap and add its own button.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.CountEvent;

class DeletedRequestBinder<T extends CountEvent, H extends EventViewHolder.BaseEventViewHolder> extends AvatarDelegate<T, H> {
    @Override void bindItem(H holder, final T countEvent, final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, countEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().newPassenger());
                // There is no positive-count check here, so a count of 0 is still passed to
                // openProfile.
                actions.getNavigator().openProfile(countEvent.getCount());
            }
        });
    }
}
