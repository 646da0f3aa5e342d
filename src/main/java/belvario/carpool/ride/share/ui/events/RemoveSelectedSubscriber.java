/*
 * Completes a report of visible events started by reportVisibleRange. On success each item is
 * marked inactive, removed from the presenter's pending selection, the count from storeEvents is
 * shown and the reported range is redrawn. On error only the selection is cleared; the items stay
 * active, so a later range report submits them again.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.events.binding.EventData;

import java.util.List;

class RemoveSelectedSubscriber extends BasePresenter.ObservablePresenter<Integer> {
    final EventsListPresenter presenter;
    final List<EventData> items;
    final int start;
    final int end;

    RemoveSelectedSubscriber(EventsListPresenter presenter, List<EventData> items, int start, int end) {
        presenter.super();
        this.presenter = presenter;
        this.items = items;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onErrorHook() {
        presenter.selectedEvents.removeAll(items);
    }

    @Override
    public void onNext(Integer integer) {
        for (EventData item : items) {
            item.setActive(false);
        }
        presenter.selectedEvents.removeAll(items);
        presenter.view.onEventCountUpdated(integer);
        // start and end are the inclusive indices that reportVisibleRange checked.
        presenter.view.notifyItemsRangeChanged(start, end);
    }
}
