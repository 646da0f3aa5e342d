/*
 * Contract for the empty-search panel. bindData receives one view model, and the presenter answers
 * by toggling the arrows, subscribe and unsubscribe sections, their texts and the panel itself.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.ui.trips.model.EmptySearchViewModel;

interface EmptySearchPresenter {

    interface EmptySearchView {

        void setArrowDates(long prevDateText, long nextDateText);

        void showSubscribeText();

        void showSubscribeCapitalText();

        void showAlreadySubscribedText();

        void setArrowsVisible(boolean visible);

        void setSubscribeVisible(boolean visible);

        void setUnSubscribeVisible(boolean visible);

        void setViewVisible(boolean visible);
    }

    void bindData(EmptySearchViewModel viewModel);
}
