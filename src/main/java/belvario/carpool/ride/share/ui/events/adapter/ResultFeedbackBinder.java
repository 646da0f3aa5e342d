/*
 * Binds a reviewed-event result card whose tap opens the reviewed user's profile, with a result
 * line showing either feedback given or review overdue.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class ResultFeedbackBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids of 0 or below open nothing, so a tap on such a card has no effect; e.g. id
                // 42 opens that profile, id 0 is ignored.
                if (item.getUserId() > 0) {
                    actions.getNavigator().openProfile(item.getUserId());
                }
            }
        });
        // text
        Context context = holder.getContext();
        // RESOLVED gets the accepted icon and feedback-given text; any other status gets the late
        // icon and overdue text.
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
