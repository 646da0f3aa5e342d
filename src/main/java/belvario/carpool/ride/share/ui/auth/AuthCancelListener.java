/*
 * Single-method callback interface whose onCancel takes no arguments and returns nothing.
 */
package belvario.carpool.ride.share.ui.auth;

public interface AuthCancelListener {
    void onCancel();
}
