/*
 * Supplies list rows for RepeatTripDate items: the delegate reports RepeatTripDate as the model
 * class it handles and builds a RepeatDateHolder for each new row. Every holder it creates gets
 * the same listener passed in at construction.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.createtrip.repeat.model.RepeatTripDate;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class RepeatDateAdapter extends AdapterDelegate {

    /**
     * Shared by all holders this delegate creates, so select and remove clicks from every row
     * reach one receiver.
     */
    private final RepeatDateHolder.RepeatDateListener listener;

    public RepeatDateAdapter(RepeatDateHolder.RepeatDateListener listener) {
        this.listener = listener;
    }

    @Override
    protected Class<RepeatTripDate> getModelClass() {
        return RepeatTripDate.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    /**
     * Protected and non-final, so a subclass may override it to change the holder that
     * createViewHolder returns.
     */
    protected RepeatDateHolder createHolder(ViewGroup parent) {
        return new RepeatDateHolder(parent, listener);
    }
}
