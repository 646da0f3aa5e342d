/*
 * Writes the presenter into the activity's package-private field, so it must share that package.
 */
package belvario.carpool.ride.share.ui.settings.promocodes;

public final class PromocodesInjector {

	public static void injectPresenter(MyPromocodesActivity target, PromocodesPresenter presenter) {
		target.presenter = presenter;
	}
}
