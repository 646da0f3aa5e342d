/*
 * Contract between the description fragment and its presenter: the presenter receives lifecycle,
 * text, focus, click and retry events. TripDescriptionView lists the display operations it drives,
 * including progress, empty states, toasts, the continue button and the length counter.
 */
package belvario.carpool.ride.share.ui.createtrip.description;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

public interface TripDescriptionPresenter extends Lifecycle {
    void refresh();
    void onRetryResult();
    void onContinueClicked();
    void onFocusChanged(boolean hasFocus);
    void onDescriptionChanged(String description);
    /**
     * Redeclared from Lifecycle with the same signature.
     */
    @Override
    void onStart();

    interface TripDescriptionView {
        void showProgress();
        void hideProgress();
        void closeScreen();
        void showDescriptionView();
        void showEmptyState(EmptyView.Type type);
        void showMessage(String message);
        void setContinueVisible(boolean visible);
        void setDescriptionText(String description);
        void setMaxLength(int maxLength);
    }
}
