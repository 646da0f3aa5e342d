/*
 * Keeps the current list of plate items for a list view and passes each new list straight to that
 * view. Subclasses can read the stored list and ask whether an item should show an image.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Collections;
import java.util.List;

public abstract class AbstractPlateListPresenter<T extends ErrorDetails> extends BasePresenter implements PlateListPresenter<T> {

    private final PromiseAlertConfig remoteConfig;
    /**
     * Starts as an empty immutable list, so getItems returns no items before the first setData
     * call.
     */
    private List<T> items = Collections.emptyList();
    private final PlateListView<T> view;

    public AbstractPlateListPresenter(PlateListView<T> view, ExceptionHandler handler,
                                      PromiseAlertConfig remoteConfig) {
        super(handler);
        this.view = view;
        this.remoteConfig = remoteConfig;
    }

    protected List<T> getItems() {
        return items;
    }

    /**
     * True only when the remote image switch is on and the item's detail is non-null and
     * non-empty; PlateCardBasePresenter.bind uses the same test to choose its image branch.
     */
    protected boolean hasImage(T item) {
        return remoteConfig.isPromiseAlertShowImage() && !StringUtils.isNullOrEmpty(item.detail());
    }

    @Override
    public void setData(List<T> items) {
        this.items = items;
        this.view.showItems(this.items);
    }
}
