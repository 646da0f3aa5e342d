/*
 * Contract between a plate card presenter and its view: the presenter handles taps and binding,
 * and it changes the view only through PlateCardView's methods.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ErrorDetails;

public interface PlateCardPresenter<T extends ErrorDetails> {

    void onInfoClick();

    void onButtonClick();

    void bind(T item);

    public interface PlateCardView {

        /**
         * Called by the presenter after a button tap has been tracked.
         */
        void onButtonClicked();

        void hideTitle();

        void hideMessage();

        void setMessage(String msg);

        void setTitle(String title);

        void setBackground(int resId);

        void setButtonText(String text);

        void setButtonVisible(boolean visible);

        void setIconVisible(boolean visible);

        void setImageUrl(String image);

        void setInfoButtonVisible(final boolean visible);
    }
}
