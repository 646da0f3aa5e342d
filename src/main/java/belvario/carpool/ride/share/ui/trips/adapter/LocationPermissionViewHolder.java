/*
 * Shows a DialogViewModel as a card with title, message and button text. Taps anywhere on the
 * card, not only on the button, go to the listener passed in.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.model.DialogViewModel;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class LocationPermissionViewHolder extends DelegateViewHolder<DialogViewModel> {

    public LocationPermissionViewHolder(ViewGroup parent,
                                        View.OnClickListener listener) {
        // The field initializers below run once this call returns and before the next line, so
        // itemView is already available to their findViewById calls.
        super(parent, R.layout.location_permission_view_item);

        itemView.setOnClickListener(listener);
    }

    @Override
    public void bind(DialogViewModel data) {
        // A null model returns early, so a reused holder keeps the texts from its previous bind.
        if(data == null){
            return;
        }

        titleView.setText(data.getTitle());
        messageView.setText(data.getMessage());
        buttonView.setText(data.getActionLabel());
    }

    private final TextView titleView =
            (TextView) itemView.findViewById(R.id.grant_permission_title);

    private final TextView messageView =
            (TextView) itemView.findViewById(R.id.grant_permission_message);

    private final TextView buttonView =
            (TextView) itemView.findViewById(R.id.grant_permission_btn);

}
