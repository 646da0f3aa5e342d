/*
 * Holds the seat count and the maximum, both starting at 1. After every change it pushes the count
 * and both button enable states to the view.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

class SeatsPresenter implements SeatsController {

    private final SeatsListener view;
    private int maxSeats = 1;
    private int seats = 1;

    SeatsPresenter(SeatsListener view) {
        this.view = view;
        updateView();
    }

    private void updateView() {
        // With maxSeats 3, a count of 1 enables only increase, 2 enables both, and 3 enables only
        // decrease.
        view.setIncreaseSeatsEnable(seats < maxSeats);
        view.setDecreaseSeatsEnable(seats > 1);
        view.setSeats(seats);
    }

    @Override
    public void increase() {
        seats++;
        updateView();
    }

    @Override
    public void decrease() {
        seats--;
        updateView();
    }

    @Override
    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
        updateView();
    }
}
