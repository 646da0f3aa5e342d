/*
 * Lets a host hand out DialogComponent builders so that a ContactDialog can obtain its injector.
 */
package belvario.carpool.ride.share.dialog.component;

public interface DialogComponentProvider {

    DialogComponent.Builder dialogComponentBuilder();
}
