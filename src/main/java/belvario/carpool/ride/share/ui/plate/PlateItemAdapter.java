/*
 * Adapter for ServiceDescriptor plates. Each row inflates plate_adapter_item_view as a PlateView
 * and injects it with the shared component builder. On bind, the row hands the item at its
 * position to the view's presenter.
 */
package belvario.carpool.ride.share.ui.plate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.plate.PlateComponent;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

public class PlateItemAdapter extends PlateAdapter<ServiceDescriptor> {

    private final PlateComponent.Builder viewComponent;

    PlateItemAdapter(PlateComponent.Builder viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public void onBindViewHolder(final PlateAdapter.ViewHolder<ServiceDescriptor> holder, final int position) {
        holder.setData(getItemAt(position));
    }

    @Override
    public PlateAdapter.ViewHolder<ServiceDescriptor> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The layout root must be a PlateView or the cast throws; attachToRoot is false because
        // RecyclerView attaches the row itself.
        PlateView view = (PlateView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plate_adapter_item_view, parent, false);
        view.inject(viewComponent);
        return new PlateAdapter.ViewHolder<>(view);
    }
}
