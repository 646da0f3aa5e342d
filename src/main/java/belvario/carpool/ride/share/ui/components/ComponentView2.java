package belvario.carpool.ride.share.ui.components;

import android.os.Parcelable;

import belvario.carpool.ride.share.base.Lifecycle2;

import java.util.List;

public interface ComponentView2<T extends Parcelable> extends Lifecycle2 {

    void onLoaded();

    void showMessage(String message);

    /**
     * Reports the outcome to the caller, either as the selected items or as a cancel.
     */
    interface ComponentCallback {
        void onItemsSelected(List<? extends Parcelable> items);

        void onCancel();
    }
}
