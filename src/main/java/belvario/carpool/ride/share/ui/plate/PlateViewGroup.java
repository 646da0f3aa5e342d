/*
 * Concrete plate slider for ServiceDescriptor items. inject builds its component, runs that
 * component's injection on this group, then creates the adapter from the component's plate builder
 * and installs it.
 */
package belvario.carpool.ride.share.ui.plate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

public class PlateViewGroup extends BasePlateViewGroup<ServiceDescriptor> {

    /**
     * Package-private so PlateViewGroupInjector can set it.
     */
    PlateListPresenter<ServiceDescriptor> presenter;
    private PlateItemAdapter adapter;

    public PlateViewGroup(final Context context) {
        super(context);
    }

    public PlateViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PlateViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public PlateViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void inject(PlateViewGroupComponent.Builder builder) {
        PlateViewGroupComponent component = builder.bindPlateViewGroup(this).build();
        component.inject(this);
        // The adapter is created only here, so getAdapter returns null, and showItems throws,
        // until inject has run.
        adapter = new PlateItemAdapter(component.plateBuilder());
        // setAdapter also registers the page-change listener that calls getPresenter, so component
        // injection runs before it.
        setAdapter(adapter);
    }

    @Override
    protected PlateAdapter<ServiceDescriptor> getAdapter() {
        return adapter;
    }

    @Override
    protected PlateListPresenter<ServiceDescriptor> getPresenter() {
        return presenter;
    }
}
