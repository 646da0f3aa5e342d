/*
 * Routes navigation results for one screen container, which always holds one of five tab fragments
 * under the tag "fragment_tag". Tab fragments are built lazily and kept in fragmentsByTag, so a
 * tab revisited without arguments reuses the same instance. Show results push onto the activity
 * back stack, while error and navigate results clear it first. A back request pops the deepest
 * visible nested stack before the activity's own. After shows and back pops, the presenter is told
 * which tab name is now displayed so its bar can follow.
 */
package belvario.carpool.ride.share.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.AuthRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import belvario.carpool.ride.share.ui.events.EventsFragment;
import belvario.carpool.ride.share.ui.mytrips.MyTripsFragment;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationFragment;
import belvario.carpool.ride.share.ui.search.SearchNavigationFragment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavigationRouter extends AuthRouter {

  private final NavigationActivity activity;
  private final NavigationPresenter view;
  private final ChromeNavigator navigatorConfig;
  /**
   * Maps each tab name to its fragment and keeps insertion order; an entry is replaced whenever
   * that screen arrives with arguments.
   */
  private Map<String, Fragment> fragmentsByTag;

  NavigationRouter(NavigationActivity activity, NavigationPresenter view, ChromeNavigator navigatorConfig) {
    super(activity, navigatorConfig, activity.getSupportFragmentManager());
    this.activity = activity;
    this.view = view;
    this.navigatorConfig = navigatorConfig;
    // Must run in the constructor, because every show and back path reads fragmentsByTag.
    init();
  }

  @SuppressLint("RestrictedApi")
  private boolean popBackStackRecursively(FragmentManager fragmentManager) {
    if (fragmentManager.getFragments() != null) {
      for (Fragment fragment : fragmentManager.getFragments()) {
        if (fragment != null && fragment.isVisible()) {
          if (popBackStackRecursively(fragment.getChildFragmentManager())) {
            return true;
          }
        }
      }
    }
    if (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStack();
      return true;
    }
    return false;
  }

  private boolean navigateTo(Screen screen, boolean addToBackStack) {
    if (isValidTag(screen)) {
      showScreen(screen, addToBackStack);
      return true;
    } else {
      return false;
    }
  }

  private void showScreen(Screen screen, boolean addToBackStack) {
    // Arguments always force a new fragment that overwrites the cache entry. Without arguments,
    // the cached fragment is reused, or it is built now, as create_trip is on its first visit.
    if (screen.getArguments() != null) {
      cacheFragment(screen.getName(), screen.getArguments());
    } else {
      if (!fragmentsByTag.containsKey(screen.getName())) {
        cacheFragment(screen.getName(), null);
      }
    }

    Fragment fragment = fragmentsByTag.get(screen.getName());
    if (!addToBackStack) {
      // Tabs opened with navigateTo are dropped, so back from a root screen reaches the root handler.
      getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // Every screen shares this one tag, which is how navigate(EmptyResult) finds whatever is in
    // the container.
    transaction.replace(R.id.screen_container, fragment, "fragment_tag");
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    transaction.commit();

    view.onScreenShown(screen.getName());
  }

  private void cacheFragment(String tag, Bundle arguments) {
    // An unlisted tag throws from createFragmentForTag, so callers must pass one of the five
    // names.
    fragmentsByTag.put(tag, createFragmentForTag(tag, arguments));
  }

  private Fragment createFragmentForTag(String tag, Bundle arguments) {
    switch (tag) {
      case "search":
        return SearchNavigationFragment.newInstance(arguments);
      case "create_trip":
        return CreateTripFirstStepFragment.newInstance(arguments);
      case "my_trips":
        return MyTripsFragment.newInstance(arguments);
      case "events":
        return EventsFragment.newInstance(arguments);
      case "profile_tab":
        return ProfileNavigationFragment.newInstance(arguments);
      default:
        throw new IndexOutOfBoundsException("Wrong tag: " + tag);
    }
  }

  private void init() {
    fragmentsByTag = new LinkedHashMap<>();
    // create_trip is not built here; showScreen creates it on first use.
    cacheFragment("search", null);
    cacheFragment("my_trips", null);
    cacheFragment("events", null);
    cacheFragment("profile_tab", null);
  }

  private void replaceWithRootScreen(Screen screen) {
    // Always builds a fresh fragment without arguments, dropping any cached state for that tab.
    // The view is not notified on this path.
    cacheFragment(screen.getName(), null);
    // Tabs opened with navigateTo are dropped, so back from a root screen reaches the root handler.
    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.replace(R.id.screen_container, fragmentsByTag.get(screen.getName()), "fragment_tag");
    transaction.commit();
  }

  private boolean isValidTag(Screen screen) {
    return Arrays.asList("search",
        "create_trip",
        "my_trips",
        "events",
        "profile_tab").contains(screen.getName());
  }

  @Override
  public void navigate(EmptyResult result) {
    // If the container is empty, the back request does nothing.
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
    if (fragment != null) {
      if (!popBackStackRecursively(fragment.getChildFragmentManager())) {
        // A tab opened with navigateTo goes back to the tab it was opened from, which the bar then
        // shows again.
        if (activity.getSupportFragmentManager().popBackStackImmediate()) {
          Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
          for (Map.Entry<String, Fragment> tab : fragmentsByTag.entrySet()) {
            if (tab.getValue() == shown) {
              view.onScreenShown(tab.getKey());
            }
          }
        } else {
          // Nothing is left to pop at any level, so the presenter handles the back press.
          view.onRootBackPressed();
        }
      }
    }
  }

  @Override
  public void navigate(NavigateResult result) {
    if (result.getDestination() == null) {
      // A null destination ends the activity instead of replacing the screen.
      activity.finish();
    } else {
      replaceWithRootScreen(result.getDestination());
    }
  }

  @Override
  public void navigate(MessageResult result) {
    // The base handling runs first, then the presenter shows the message text.
    super.navigate(result);
    view.showMessage(result.getMessage());
  }

  @Override
  protected boolean routeShowScreen(ShowResult result) {
    // Pushed onto the back stack so that back returns to the previous screen.
    return navigateTo(result.getDestination(), true);
  }

  @Override
  protected boolean routeErrorScreen(ErrorResult result) {
    // Not stacked, because showScreen clears the back stack first. An unlisted name returns false
    // to the caller.
    return navigateTo(result.getDestination(), false);
  }
}
