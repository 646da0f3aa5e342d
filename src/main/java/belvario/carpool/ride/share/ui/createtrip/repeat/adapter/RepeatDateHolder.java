/*
 * Shows one repeat-trip date as a row with a tappable label and a remove button, and forwards both
 * clicks to a RepeatDateListener with the date currently bound. The constructor wires the click
 * handlers once. bind and bindDate only swap the stored date and the label text, so a recycled row
 * reports whichever date it was last bound to.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.createtrip.repeat.model.RepeatTripDate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class RepeatDateHolder extends DelegateViewHolder {

    private final TextView labelView;
    /**
     * Read when a click fires, not when the handlers are set up, so it is null until the first
     * bind.
     */
    private RepeatTripDate date;

    RepeatDateHolder(ViewGroup root, final RepeatDateListener listener) {
        super(root, R.layout.repeat_trip_date_item);

        // The label is the platform text1 view inside the repeat_trip_date_item layout.
        labelView = (TextView) itemView.findViewById(android.R.id.text1);
        ImageButton removeButton = (ImageButton) itemView.findViewById(R.id.repeat_trip_date_item_remove_button);

        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(date);
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemove(date);
            }
        });
    }

    @Override
    public void bind(ListItem item) {
        // The cast assumes only RepeatTripDate items are routed to this holder; any other ListItem
        // type would throw ClassCastException.
        bindDate((RepeatTripDate) item);
    }

    public void bindDate(RepeatTripDate date) {
        this.date = date;
        labelView.setText(date.getLabel());
        // Clears any compound drawables, so a reused row shows only the label text.
        labelView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Receives the bound date: onSelect for a tap on the label, onRemove for a tap on the remove
     * button.
     */
    public interface RepeatDateListener{
        void onSelect(RepeatTripDate date);
        void onRemove(RepeatTripDate date);
    }
}
