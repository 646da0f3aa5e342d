/*
 * A presenter contract for a seat counter, which reports button enable states and the current
 * count back through SeatsListener.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

interface SeatsController {

    void increase();

    void decrease();

    void setMaxSeats(int maxSeats);

    public interface SeatsListener {
        void setIncreaseSeatsEnable(boolean enable);

        void setDecreaseSeatsEnable(boolean enable);

        void setSeats(int seats);
    }
}
