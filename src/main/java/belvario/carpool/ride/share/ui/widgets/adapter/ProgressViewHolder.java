/*
 * Holder that inflates progress_item for a ProgressViewState row; bind does nothing, so the layout
 * is shown as inflated.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.viewmodel.ProgressViewState;

public class ProgressViewHolder extends DelegateViewHolder<ProgressViewState> {

    public ProgressViewHolder(ViewGroup parent) {
        super(parent, R.layout.progress_item);
    }

    @Override
    public void bind(ProgressViewState item) {
    }
}
