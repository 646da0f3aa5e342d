/*
 * Contract for the about screen: the view reports the exit tap, and the presenter pushes a
 * display-ready version string back through AboutView.
 */
package belvario.carpool.ride.share.ui.about;

import belvario.carpool.ride.share.base.Lifecycle;

public interface AboutPresenter extends Lifecycle {
    void onExitClicked();

    /**************************************************************************************************
     * About View interface
     */

    interface AboutView {

        void showVersion(String version);
    }
}
