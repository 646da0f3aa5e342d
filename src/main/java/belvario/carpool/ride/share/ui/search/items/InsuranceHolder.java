/*
 * Shows a RouteId as an insurance row: the value of getId() goes into the insurance TextView, and
 * a tap anywhere on the insurance layout calls onInsuranceClicked().
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.search.model.RouteId;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class InsuranceHolder extends DelegateViewHolder {

    private TextView box;

    public interface InsuranceListener {
        void onInsuranceClicked();
    }

    InsuranceHolder(ViewGroup parent, InsuranceListener listener) {
        super(parent, R.layout.search_insurance_item);
        View layout = itemView.findViewById(R.id.insurance_layout);
        box = (TextView) itemView.findViewById(R.id.insurance_text);
        // Wired once per holder at creation, and the callback carries no item, so the listener is
        // not told which row was tapped.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onInsuranceClicked();
            }
        });
    }

    /**
     * Casts without checking, so this holder must only be bound to RouteId items; any other
     * ListItem throws ClassCastException.
     */
    @Override public void bind(ListItem item) {
        bindInsurance((RouteId)item);
    }

    public void bindInsurance(RouteId insurance) {
        box.setText(insurance.getId());
    }

}
