package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

/**
 * onItemClick receives a position into the list last passed to setData.
 */
public interface PlateListPresenter<T> extends Lifecycle {

    void onItemClick(int position);

    void setData(List<T> items);

    interface PlateListView<T> {

        void showItems(List<T> items);
    }
}
