/*
 * Contract between the promo code screen and its logic. The presenter loads codes and leaves the
 * screen, while the view shows codes, a loading state, an empty state or a typed error.
 */
package belvario.carpool.ride.share.ui.settings.promocodes;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

public interface PromocodesPresenter extends Lifecycle {

	void loadPromoCodes();

	void exit();

	interface PromocodesView {

		void showPromoCodes(List<ServiceItem> promoCodes);

		void showLoading();

		void hideLoading();

		void showEmpty();

		void showError(EmptyView.Type type);
	}
}
