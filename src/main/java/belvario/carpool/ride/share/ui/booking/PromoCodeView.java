/*
 * Shows one promo-code item through BasePlateView and notifies an optional PromoCodeListener when
 * its button is pressed. The view's dependencies come from a PromoCodeViewComponent built in
 * inject.
 */
package belvario.carpool.ride.share.ui.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import belvario.carpool.ride.share.booking.di.PromoCodeViewComponent;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.BasePlateView;

/**
 * View of a single promo code
 */

public class PromoCodeView extends BasePlateView<ServiceItem> {
	private PromoCodeListener listener;

	public PromoCodeView(Context context) {
		super(context);
	}

	public PromoCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromoCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@SuppressLint("NewApi")
	public PromoCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * The builder is bound to this view before building, so the component injects this same
	 * instance.
	 */
	public void inject(PromoCodeViewComponent.PromoCodeViewComponentBuilder builder) {
		PromoCodeViewComponent component = builder.promoCodeView(this).build();
		component.inject(this);
	}

	@Override
	public void onButtonClicked() {
		// Without a listener, a button press is ignored; setListener(null) detaches the current
		// listener.
		if (listener != null) {
			listener.onPromoCodeApply();
		}
	}

	public void setListener(PromoCodeListener listener) {
		this.listener = listener;
	}

	public interface PromoCodeListener {
		void onPromoCodeApply();
	}
}
