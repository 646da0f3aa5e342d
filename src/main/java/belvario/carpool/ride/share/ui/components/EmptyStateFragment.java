/*
 * Fragment base whose showEmpty hides loading, calls showError, then sets the empty view's type
 * and makes it visible; subclasses supply the EmptyView.
 */
package belvario.carpool.ride.share.ui.components;

import android.view.View;

import belvario.carpool.ride.share.ui.ContentView;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

public abstract class EmptyStateFragment<T> extends BaseFragment implements ContentView<T> {

    @Override
    public void showEmpty(EmptyView.Type type) {
        hideLoading();
        showError();
        getEmptyView().setType(type);
        getEmptyView().setVisibility(View.VISIBLE);
    }

    protected abstract EmptyView getEmptyView();

}
