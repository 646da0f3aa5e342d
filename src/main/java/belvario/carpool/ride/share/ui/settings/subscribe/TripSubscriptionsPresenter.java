/*
 * Contract for the trip subscriptions screen. The presenter handles removal requests and
 * confirmations, back and exit tracking. Its view offers list, empty, error and dialog displays
 * plus two kinds of loading display. Removal takes two steps: requestRemove asks the view for a
 * dialog, and confirmRemove acts on the answer.
 */
package belvario.carpool.ride.share.ui.settings.subscribe;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.List;

public interface TripSubscriptionsPresenter extends Lifecycle {

	void confirmRemove();

	void trackBackPressed();

	void exit();

	void requestRemove(SubscriptionItem subscription);

	interface TripSubscriptionsView {

		void showRemoveDialog(SubscriptionItem subscription);

		void showNetworkError();

		void showServerError();

		void showProgress();

		void hideProgress();

		void showLoading();

		void hideLoading();

		void showEmpty();

		void showSubscriptions(List<? extends ListItem> subscriptions);
	}
}
