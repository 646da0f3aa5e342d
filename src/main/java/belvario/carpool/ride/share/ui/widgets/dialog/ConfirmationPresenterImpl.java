/*
 * Holds the selected row for a confirmation list view: a valid selection enables confirm and marks
 * the row, and confirming returns that row, or declines when none is set.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.support.v7.widget.RecyclerView;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.base.BasePresenter;

public class ConfirmationPresenterImpl<V extends ConfirmationPresenter.ConfirmationView>
        extends BasePresenter
        implements ConfirmationPresenter {

    private final V view;
    /**
     * Starts at NO_POSITION (-1), so confirming before any selection declines.
     */
    private int selectedIndex = RecyclerView.NO_POSITION;

    public ConfirmationPresenterImpl(V view, ExceptionHandler errorHandler) {
        super(errorHandler);
        this.view = view;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onSelect(int position) {
        this.selectedIndex = position;
        // Example: onSelect(2) enables confirm and checks row 2; a later onSelect(-1) only
        // disables confirm and leaves row 2 shown as checked.
        if (selectedIndex >= 0) {
            view.setConfirmEnabled(true);
            view.selectItem(selectedIndex);
        } else {
            view.setConfirmEnabled(false);
        }
    }

    @Override
    public void onConfirm() {
        if (selectedIndex >= 0) {
            view.returnResult(selectedIndex);
        } else {
            view.onNegative();
        }
    }

    @Override
    public void onDecline() {
        view.onNegative();
    }
}
