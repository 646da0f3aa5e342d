/*
 * Lets a host hand out DialogPresenterComponent builders so that a PhoneChoiceDialog can obtain
 * its injector.
 */
package belvario.carpool.ride.share.dialog.component;

public interface DialogPresenterComponentProvider {

    DialogPresenterComponent.Builder dialogPresenterComponentBuilder();
}
