/*
 * Presenter contract for a list screen that adds load and message hooks to Lifecycle.
 * ComponentCallback reports selected items, the end of loading and a cancel back to the host.
 */
package belvario.carpool.ride.share.ui.components;

import android.os.Parcelable;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

public interface ListScreenPresenter<T extends Parcelable> extends Lifecycle {

    void onLoaded();

    void showMessage(String message);

    interface ComponentCallback {
        void onItemsSelected(List<? extends Parcelable> items);

        void hideLoading();

        void onCancel();
    }
}
