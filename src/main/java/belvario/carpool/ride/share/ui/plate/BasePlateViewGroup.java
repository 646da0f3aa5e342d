/*
 * Turns a SliderView into a list view for plate items. setData sends the list to the presenter,
 * whose setData calls showItems back, and showItems fills the adapter. Subclasses supply the
 * adapter and the presenter. setAdapter also connects page changes to the presenter, so each page
 * change is reported as an item click at the new position.
 */
package belvario.carpool.ride.share.ui.plate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.ui.widgets.SliderView;

import java.util.List;

public abstract class BasePlateViewGroup<T extends ErrorDetails> extends SliderView implements PlateListPresenter.PlateListView<T> {

    public BasePlateViewGroup(final Context context) {
        super(context);
    }

    public BasePlateViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlateViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public BasePlateViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showItems(List<T> items) {
        // getAdapter must already return an adapter here, or this throws NullPointerException.
        getAdapter().setData(items);
    }

    protected abstract PlateAdapter<T> getAdapter();

    protected abstract PlateListPresenter<T> getPresenter();

    protected void setAdapter(PlateAdapter<T> adapter) {
        super.setAdapter(adapter);
        setListener(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                getPresenter().onItemClick(position);
            }
        });
    }

    public void setData(List<T> items) {
        getPresenter().setData(items);
    }
}
