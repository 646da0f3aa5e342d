package belvario.carpool.ride.share.ui;

import belvario.carpool.ride.share.navigation.Screen;

/**
 * Presenter of the main screen (NavigationActivity). NavigationRouter reports to it which tab it
 * has shown, a back press that reached the root of the current tab, and router messages.
 */
public interface NavigationPresenter {

    /**
     * Opens the first screen: the given one (a tab, or another screen routed from the main
     * screen), or the search tab when null.
     */
    void start(Screen initialScreen);

    /**
     * A screen handed to the running main screen, e.g. from a notification or a deep link.
     */
    void openScreen(Screen screen);

    /**
     * A tab of the bottom bar was chosen, by its menu id.
     */
    void onTabSelected(int tabId);

    void onBackPressed();

    void onScreenShown(String screenName);

    void onRootBackPressed();

    void showMessage(String message);

    /**
     * The main screen as the presenter sees it.
     */
    interface NavigationView {

        void selectTab(int index);

        void setEventsLabel(String label);

        void showMessage(String message);

        void close();
    }
}
