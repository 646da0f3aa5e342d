/*
 * Delegate for ProgressViewState rows. Once registered with a DelegateAdapter, it claims items of
 * exactly that class and builds a ProgressViewHolder for each; binding uses the base default.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.widgets.viewmodel.ProgressViewState;

public class ProgressDelegate extends AdapterDelegate {

    protected ProgressViewHolder createHolder(ViewGroup parent) {
        return new ProgressViewHolder(parent);
    }

    @Override
    protected Class<ProgressViewState> getModelClass() {
        return ProgressViewState.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }
}
