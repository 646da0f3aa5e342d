/*
 * Binds a profile event card as a finished result. The parent binding runs first and sets up the
 * avatar and card click. Then the result text gets a leading icon and a fixed message, both chosen
 * when the delegate is constructed.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

class AcceptedBadgeDelegate extends ActionableCardDelegate<ProfileEvent, EventViewHolder.ResultViewHolder> {
    private final int textResId;
    private final int iconResId;

    /**
     * Uses the ic_accepted drawable as the icon when only the text is given.
     */
    AcceptedBadgeDelegate(int textResId) {
        this(textResId, R.drawable.ic_accepted);
    }

    AcceptedBadgeDelegate(int textResId, int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, ProfileEvent item, EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), iconResId), null, null, null);
        holder.resultText.setText(textResId);
    }
}
