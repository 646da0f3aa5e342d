/*
 * Maps the previous and next dates onto the arrow view, treating Long.MIN_VALUE as an absent date.
 */
package belvario.carpool.ride.share.ui.trips;

class ArrowsPresenterImpl implements ArrowsPresenter {

    private final ArrowsView view;

    ArrowsPresenterImpl(ArrowsView view) {
        this.view = view;
    }

    @Override
    public void setDates(long prevDate, long nextDate) {
        view.setPrevVisible(prevDate != Long.MIN_VALUE);
        view.setNextVisible(nextDate != Long.MIN_VALUE);
        view.setPrevDate(prevDate);
        view.setNextDate(nextDate);
    }
}
