/*
 * Binds a reviewed-event result card that opens the event by its timestamp on tap, without
 * analytics, and shows the review outcome on the result line.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class ResultOverdueBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().openEvent(item.getTimestamp());
            }
        });
        // text
        Context context = holder.getContext();
        // The switch has one explicit case: RESOLVED maps to the accepted icon and feedback-given
        // text, while every other status, for instance OVERDUE, gets the late icon and the overdue
        // text.
        switch (item.getReviewStatus()) {
            case RESOLVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(context, R.drawable.ic_accepted), null, null, null);
                holder.resultText.setText(R.string.event_feedback_is_given);
                break;
            default:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(context, R.drawable.ic_late), null, null, null);
                holder.resultText.setText(R.string.event_review_overdue);
        }
    }
}
