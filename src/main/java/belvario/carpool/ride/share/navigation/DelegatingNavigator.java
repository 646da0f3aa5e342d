/*
 * Router that keeps the deprecated-dialog and auth handling of its superclasses but hands
 * everything else to another ActivityRouter. Show and error results first pass the superclass
 * checks, then go to the delegate's handleShow or handleError. If the delegate returns false, this
 * router's own Activity table and context are used. Empty, navigate and message results go
 * straight to the delegate's navigate methods.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;

public class DelegatingNavigator extends AuthRouter {
    private final ActivityRouter delegate;

    public DelegatingNavigator(Context context, ChromeNavigator chromeNavigator, FragmentManager fragmentManager, ActivityRouter delegate) {
        super(context, chromeNavigator, fragmentManager);
        this.delegate = delegate;
    }

    @Override
    public void navigate(EmptyResult result) {
        delegate.navigate(result);
    }

    @Override
    public void navigate(NavigateResult result) {
        delegate.navigate(result);
    }

    @Override
    public void navigate(MessageResult result) {
        delegate.navigate(result);
    }

    @Override
    protected boolean routeShowScreen(ShowResult result) {
        return delegate.handleShow(result);
    }

    @Override
    protected boolean routeErrorScreen(ErrorResult result) {
        return delegate.handleError(result);
    }
}
