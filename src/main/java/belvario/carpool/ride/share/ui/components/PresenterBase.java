/*
 * List presenter base that filters a FilterableList interactor: showMessage takes the search text,
 * runs interactor.filter with a fresh Evaluator from createFormatter, and sends each filtered list
 * to the callback's onItemsSelected after hiding loading.
 */
package belvario.carpool.ride.share.ui.components;

import android.os.Parcelable;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.FilterableList;
import belvario.carpool.ride.share.util.Evaluator;

import java.util.List;

public abstract class PresenterBase<T extends Parcelable, I extends FilterableList<T>> extends BasePresenter
        implements ListScreenPresenter<T> {

    final ComponentCallback listener;
    private final I interactor;

    public PresenterBase(ComponentCallback listener, I interactor, ExceptionHandler errorHandler) {
        super(errorHandler);
        this.listener = listener;
        this.interactor = interactor;
    }

    protected abstract Evaluator<T> createFormatter();

    public ComponentCallback view() {
        return listener;
    }

    public void setItems(List<T> items) {
        // Sets the full list that later filter calls work on.
        interactor.setItems(items);
    }

    @Override
    public void showMessage(String message) {
        // A new formatter is made for each query; on error, loading is hidden but the shown list
        // stays as it was.
        interactor.filter(message, createFormatter()).subscribe(new ObservablePresenter<List<T>>() {
            @Override
            public void onNext(List<T> list) {
                listener.hideLoading();
                listener.onItemsSelected(list);
            }

            @Override
            protected void onErrorHook() {
                listener.hideLoading();
            }
        });
    }
}
