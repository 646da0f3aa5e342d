package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.base.Lifecycle2;

import java.util.List;

/**
 * onItemClick receives a position into the list last passed to setData.
 */
public interface PlateListPresenter<T> extends Lifecycle2 {

    void onItemClick(int position);

    void setData(List<T> items);

    interface PlateListView<T> {

        void showItems(List<T> items);
    }
}
