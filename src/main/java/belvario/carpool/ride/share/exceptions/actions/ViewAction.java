/*
 * Base for actions that show errors. It holds an ErrorHandler view that can be attached and
 * detached, and subclasses check getView for null before using it.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.exceptions.ErrorHandler;

public abstract class ViewAction {
    /**
     * Null until attachView is called, and null again after detachView.
     */
    private ErrorHandler view;

    public void detachView() {
        this.view = null;
    }

    ErrorHandler getView() {
        return view;
    }

    public void attachView(final ErrorHandler view) {
        this.view = view;
    }

}
