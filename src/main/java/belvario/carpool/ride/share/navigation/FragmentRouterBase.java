/*
 * Shows screens as fragments in one container and drives a back stack whose entries are named
 * after screens. Show results add a fragment with a back-stack entry, and error results take the
 * place of the top entry. Empty results act as back, and navigate results pop back to a named
 * entry or clear the stack. Subclasses supply createFragment and may override onBackAtRoot,
 * handleReplace and handleForward for names that have no fragment.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;

public abstract class FragmentRouterBase extends AuthRouter {
    /**
     * View id of the container that every fragment from this router is added to.
     */
    private final int containerId;

    public FragmentRouterBase(Context context, ChromeNavigator chromeNavigator, FragmentManager fragmentManager, int containerId) {
        super(context, chromeNavigator, fragmentManager);
        this.containerId = containerId;
    }

    private Fragment findFragment(String name) {
        return getFragmentManager().findFragmentByTag(name);
    }

    /**
     * popBackStack only queues a pop, so the count stays fixed during the loop. With three
     * entries, three pops are queued, and executePendingTransactions then runs them all.
     */
    protected void popAllBackStack() {
        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            getFragmentManager().popBackStack();
        }
        getFragmentManager().executePendingTransactions();
    }

    /**
     * Acts as back: pops the top entry at once, or calls onBackAtRoot when the stack is empty.
     */
    @Override
    public void navigate(EmptyResult result) {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        } else {
            onBackAtRoot();
        }
    }

    /**
     * A null destination clears the stack. Otherwise popBackStackImmediate with flags 0 pops
     * everything above the first entry with the destination's name and keeps that entry. If no
     * entry has that name, the whole stack is cleared.
     */
    @Override
    public void navigate(NavigateResult result) {
        Screen navigationData = result.getDestination();
        if (navigationData == null) {
            popAllBackStack();
            return;
        }
        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            if (navigationData.getName().equals(getFragmentManager().getBackStackEntryAt(i).getName())) {
                getFragmentManager().popBackStackImmediate(navigationData.getName(), 0);
                return;
            }
        }
        popAllBackStack();
    }

    @Override
    public boolean routeShowScreen(ShowResult result) {
        Screen navigationData = result.getDestination();
        // An existing fragment found under the screen name is used before a new one is created.
        Fragment fragmentToShow = findFragment(navigationData.getName());
        if (fragmentToShow == null) {
            fragmentToShow = createFragment(navigationData);
        }
        if (fragmentToShow != null) {
            getFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(containerId, fragmentToShow)
                    .addToBackStack(navigationData.getName())
                    .commit();
            return true;
        } else {
            // When no fragment exists, handleReplace decides; its default of false lets
            // ActivityRouter try its Activity table.
            return handleReplace(navigationData);
        }
    }

    @Override
    public boolean routeErrorScreen(ErrorResult result) {
        Screen navigationData = result.getDestination();
        Fragment errorFragment = createFragment(navigationData);
        if (errorFragment != null) {
            // When entries exist, the top one is popped and the error fragment takes its place
            // with its own entry, executed at once. At the root it is added with no entry, so a
            // later back falls through to onBackAtRoot.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStackImmediate();
                getFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .add(containerId, errorFragment)
                        .addToBackStack(navigationData.getName())
                        .commit();
                getFragmentManager().executePendingTransactions();
            } else {
                getFragmentManager().beginTransaction()
                        .add(containerId, errorFragment)
                        .commit();
            }
            return true;
        } else {
            return handleForward(navigationData);
        }
    }

    protected void onBackAtRoot() {
    }

    protected abstract Fragment createFragment(Screen navigationData);

    protected boolean handleReplace(Screen data) {
        return false;
    }

    protected boolean handleForward(Screen data) {
        return false;
    }

}
