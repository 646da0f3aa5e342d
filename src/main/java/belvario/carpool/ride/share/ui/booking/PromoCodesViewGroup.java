/*
 * Lays out a list of promo-code items through BasePlateViewGroup, backed by a PromoCodeAdapter and
 * a PlateListPresenter. inject builds the component and receives the presenter, then creates the
 * adapter and applies the compact attribute to its button visibility. The adapter exists only
 * after inject, so setPromoCodesEnabled, setListener and getAdapter all depend on inject running
 * first.
 */
package belvario.carpool.ride.share.ui.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.BasePlateViewGroup;
import belvario.carpool.ride.share.ui.plate.PlateAdapter;
import belvario.carpool.ride.share.ui.plate.PlateListPresenter;

/**
 * Wrapper around multiple promo code views for booking screen
 */

public class PromoCodesViewGroup extends BasePlateViewGroup<ServiceItem> {
	/**
	 * Package-private so the component can assign it during inject. It is returned by
	 * getPresenter.
	 */
	PlateListPresenter<ServiceItem> presenter;
	private PromoCodeAdapter adapter;
	private boolean compact;

	/**
	 * This constructor reads no attributes, so compact stays false.
	 */
	public PromoCodesViewGroup(Context context) {
		super(context);
	}

	public PromoCodesViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public PromoCodesViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs);
	}

	@SuppressLint("NewApi")
	public PromoCodesViewGroup(Context context, AttributeSet attrs, int defStyleAttr,
	                            int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.PromoCodesViewGroup);
		// Index 0 of the PromoCodesViewGroup styleable, false when unset. The value is passed to
		// the adapter as its button visibility.
		compact = a.getBoolean(0, false);
		a.recycle();
	}

	public void inject(PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder builder) {
		PromoCodesViewGroupComponent component = builder.promoCodesViewGroup(this).build();
		component.inject(this);
		adapter = new PromoCodeAdapter(component.promoCodeViewBuilder());
		adapter.setButtonVisible(compact);
		setAdapter(adapter);
	}

	public void setPromoCodesEnabled(boolean active) {
		adapter.setButtonEnabled(active);
	}

	@Override
	protected PlateAdapter<ServiceItem> getAdapter() {
		return adapter;
	}

	@Override
	protected PlateListPresenter<ServiceItem> getPresenter() {
		return presenter;
	}

	/**
	 * The cast holds because getAdapter returns the PromoCodeAdapter field created in inject.
	 */
	public void setListener(PromoCodeAdapter.Listener listener) {
		((PromoCodeAdapter) getAdapter()).setListener(listener);
	}
}
