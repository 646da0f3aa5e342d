package belvario.carpool.ride.share.ui.events;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.events.module.EventsComponent;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.Destination2;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.webview.WebViewFragment;

public class EventsFragment extends BaseFragment
        implements Provider {

    BundleHandler presenter;

    private EventsComponent component;

    /**
     * A null event or action leaves its key out entirely, so readers must handle an absent key.
     * The keys must match the ones used when reading the bundle back.
     */
    public static Bundle createArguments(Event event, EventPushAction action) {
        Bundle args = new Bundle();
        if (event != null) {
            args.putParcelable("event_extra", event);
        }
        if (action != null) {
            args.putSerializable("event_extra_action", action);
        }
        return args;
    }

    public static Fragment newInstance(Bundle bundle) {
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until onActivityCreated has run.
     */
    public EventsComponent getEventsComponent() {
        return component;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component is built here because it needs the host activity. Injection must finish
        // before the presenter is used below.
        component = ((NavigationComponent) ((Provider) getActivity()).get()).getProfileSubcomponentBuilder()
                .module(this)
                .build();
        component.inject(this);
        addComponents(component.getComponents());

        // Handles the arguments only when the container has no child fragment yet. A child
        // fragment restored by the fragment manager means the screen already exists, and applying
        // the arguments again would add another screen.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            presenter.handleBundle(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.requestApplyInsets(getView());
    }

    @Override
    public Object get() {
        return getEventsComponent();
    }

    public static class EventsNavigator extends FragmentRouterBase {

        private final Router router;
        private final Destination2 routeFactory;

        public EventsNavigator(Context context,
                               ChromeNavigator chromeNavigator,
                               android.support.v4.app.FragmentManager fragmentManager,
                               Router router,
                               Destination2 routeFactory) {
            super(context, chromeNavigator, fragmentManager, R.id.container);
            this.router = router;
            this.routeFactory = routeFactory;
        }

        /**
         * Runs the base handling first, then shows the message through the router.
         */
        @Override
        public void navigate(MessageResult error) {
            super.navigate(error);
            router.showMessage(error.getMessage());
        }

        /**
         * Names other than "events" and "web_view" yield null.
         */
        @Override
        protected Fragment createFragment(Screen screen) {
            switch (screen.getName()) {
                case "events":
                    return EventFragmentFactory.create(screen.getArguments(), routeFactory);
                case "web_view":
                    return WebViewFragment.newInstanceWithArgs(screen.getArguments(), routeFactory);
            }
            return null;
        }

        /**
         * Always returns true, so every replace goes through the router. "search_result" is
         * rewrapped with its arguments before navigating.
         */
        @Override
        protected boolean handleReplace(Screen screen) {
            final Screen newScreen;
            if ("search_result".equals(screen.getName())) {
                newScreen = Screens.searchResultBundleScreen(screen.getArguments());
            } else {
                newScreen = screen;
            }
            router.navigateTo(newScreen);
            return true;
        }
    }
}
