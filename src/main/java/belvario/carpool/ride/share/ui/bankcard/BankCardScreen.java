/*
 * Presenter contract for the bank card row: it loads and handles clicks, and drives a Renderer
 * that draws a ProfileCard or hides.
 */
package belvario.carpool.ride.share.ui.bankcard;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;

public interface BankCardScreen extends Lifecycle {
    void loadBankCard();

    void onRightIconClick();

    void onClick();

    interface Renderer {
        void render(ProfileCard profileCard);

        void hide();
    }
}
