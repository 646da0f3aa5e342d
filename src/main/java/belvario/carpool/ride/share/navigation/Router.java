/*
 * Turns navigation requests into command objects and queues them in its ScreenQueue, logging each
 * call under the tag Router. navigateTo makes ShowResult, replaceScreen makes ErrorResult,
 * goBackTo and backToRoot make NavigateResult, back and exit make EmptyResult, and showMessage
 * makes MessageResult.
 */
package belvario.carpool.ride.share.navigation;

import android.util.Log;

import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;

public class Router {

    /**
     * One queue per Router, created eagerly; getNavigator exposes it as the NavigatorHolder that
     * RouterLifecycleBinder attaches to and detaches from.
     */
    private final ScreenQueue navigator = new ScreenQueue();

    public void backToRoot() {
        Log.d("Router", "BackToRoot");
        // A null screen is queued here, so goBackTo(null) produces exactly the same command.
        navigator.enqueue(new NavigateResult(null));
    }

    public NavigatorHolder getNavigator() {
        return navigator;
    }

    public void back() {
        Log.d("Router", "Back");
        navigator.enqueue(new EmptyResult());
    }

    public void exitWithMessage(String message) {
        Log.d("Router", "ExitWithMessage: " + message);
        // The back command is queued before the message, so the queue holds the exit first and the
        // message second.
        navigator.enqueue(new EmptyResult());
        navigator.enqueue(new MessageResult(message));
    }

    public void showMessage(String message) {
        Log.d("Router", "Message: " + message);
        navigator.enqueue(new MessageResult(message));
    }

    public void exit() {
        // Logs Exit, then Back through back(), and queues a single EmptyResult.
        Log.d("Router", "Exit");
        back();
    }

    public void navigateTo(Screen screen) {
        // screen must be non-null, since its name is read for the log before anything is queued;
        // replaceScreen has the same requirement.
        Log.d("Router", "NavigateTo: " + screen.getName());
        navigator.enqueue(new ShowResult(screen));
    }

    public void replaceScreen(Screen screen) {
        Log.d("Router", "ReplaceScreen: " + screen.getName());
        navigator.enqueue(new ErrorResult(screen));
    }

    public void goBackTo(Screen screen) {
        // Null is accepted here and logged as an empty name.
        Log.d("Router", "Back: " + (screen != null ? screen.getName() : ""));
        navigator.enqueue(new NavigateResult(screen));
    }

}
