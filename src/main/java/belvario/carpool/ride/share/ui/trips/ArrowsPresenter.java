/*
 * Contract letting a presenter drive a two-arrow date view by showing or hiding each arrow and
 * setting its date.
 */
package belvario.carpool.ride.share.ui.trips;

interface ArrowsPresenter {

    interface ArrowsView {

        void setPrevVisible(boolean visible);

        void setNextVisible(boolean visible);

        void setNextDate(long nextDate);

        void setPrevDate(long prevDate);
    }

    void setDates(long prevDate, long nextDate);
}
