package belvario.carpool.ride.share.ui;

import belvario.carpool.ride.share.ui.widgets.EmptyView;

/**
 * A screen that loads content of type T: it shows a spinner while loading, then the data, an
 * error, or an empty state of the given type.
 */
public interface ContentView<T> {

    void showLoading();

    void hideLoading();

    void showError();

    void showData(T data);

    void showEmpty(EmptyView.Type type);
}
