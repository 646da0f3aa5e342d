/*
 * Adapter delegate that maps RouteId items to InsuranceHolder rows and hands every holder it
 * creates the one InsuranceListener given at construction, so taps on any insurance row reach the
 * same listener.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteId;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class InsuranceFactory extends AdapterDelegate {

    /**
     * Shared by all holders from this factory; only the constructor assigns it.
     */
    private InsuranceHolder.InsuranceListener insuranceListener;

    public InsuranceFactory(InsuranceHolder.InsuranceListener insuranceListener) {
        this.insuranceListener = insuranceListener;
    }

    @Override public Class<RouteId> getModelClass() {
        return RouteId.class;
    }

    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createInsuranceHolder(parent);
    }

    public InsuranceHolder createInsuranceHolder(ViewGroup parent) {
        return new InsuranceHolder(parent, insuranceListener);
    }

}
