/*
 * A fragment, despite its class name, that lets the user pick a login method from a set of social
 * provider buttons plus an SMS button. Its arguments choose the layout (horizontal or vertical)
 * and the chooser view type passed to the presenter. onCreate asks the host activity, through
 * Provider, for an AuthComponent and builds a SocialAuthComponent with this fragment as the view.
 * onCreateView binds every button to a presenter call, and onViewCreated asks the presenter to
 * load providers. After that, the presenter drives visibility, texts, progress and token-based
 * login through the AuthChooserScreen methods.
 */
package belvario.carpool.ride.share.ui.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.auth.authenticator.AuthComponent;
import belvario.carpool.ride.share.di.auth.social.SocialAuthComponent;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.auth.model.SocialProviderViewModel;
import belvario.carpool.ride.share.ui.auth.social.FacebookLogin;
import belvario.carpool.ride.share.ui.auth.social.MailRuLogin;
import belvario.carpool.ride.share.ui.auth.social.OkLogin;
import belvario.carpool.ride.share.ui.auth.social.VkLogin;
import belvario.carpool.ride.share.ui.auth.widget.SocialWideButton;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class AuthChooserActivity extends BaseFragment implements AuthChooserContract.AuthChooserScreen {

    /**************************************************************************************************
     * Injected fields
     */

    SocialAuthComponent component;
    /**
     * Null until injection. Every click listener and onViewCreated call into it.
     */
    AuthChooserContract presenter;

    /**************************************************************************************************
     * Views
     */
    private View vkButton;
    private View okButton;
    private View facebookButton;
    private View googleButton;
    private View mailruButton;

    private TextView titleView;
    private TextView textView;
    private TextView socialTitleView;
    private SocialWideButton smsButton;

    private SocialAuthScreenType getScreenType() {
        Bundle args = getArguments();
        // Falls back to HORIZONTAL when there are no arguments or the key is absent. A key stored
        // with a null value returns null, which getLayoutRes maps to the vertical layout.
        if (args != null && args.containsKey("screen_type_extra")) {
            return (SocialAuthScreenType) args.getSerializable("screen_type_extra");
        }
        return SocialAuthScreenType.HORIZONTAL;
    }

    /**************************************************************************************************
     * Initialization
     */

    private AuthChooserViewType getChooserViewType() {
        Bundle args = getArguments();
        // Same default pattern: missing arguments or a missing key give DEFAULT, but an explicit
        // null stored under the key is returned as null.
        if (args != null && args.containsKey("auth_chooser_view_type")) {
            return (AuthChooserViewType) args.getSerializable("auth_chooser_view_type");
        }
        return AuthChooserViewType.DEFAULT;
    }

    /**************************************************************************************************
     * Public API
     */

    public static Bundle createArguments(SocialAuthScreenType type, AuthChooserViewType viewType) {
        // Writes the two keys read back by getScreenType and getChooserViewType; pass the result
        // to newInstance.
        Bundle args = new Bundle();
        args.putSerializable("screen_type_extra", type);
        args.putSerializable("auth_chooser_view_type", viewType);
        return args;
    }

    private void setUpToolbar(View view) {
        // The host activity must be an AppCompatActivity, or these casts throw
        // ClassCastException.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        toolbar.setTitle(R.string.auth_chooser_title);
    }

    private int getLayoutRes(SocialAuthScreenType type) {
        // Only HORIZONTAL picks the horizontal layout; every other value, including null, gets the
        // vertical one.
        if (type == SocialAuthScreenType.HORIZONTAL) {
            return R.layout.auth_chooser_horizontal_layout;
        } else {
            return R.layout.auth_chooser_vertical_layout;
        }
    }

    /**************************************************************************************************
     * Navigation
     */

    public static Fragment newInstance(Bundle args) {
        AuthChooserActivity fragment = new AuthChooserActivity();
        fragment.setArguments(args);
        return fragment;
    }

    /**************************************************************************************************
     * Implementation of AuthChooserScreen
     */

    @Override
    public void showProviders(SocialProviderViewModel model) {
        // GONE rather than INVISIBLE, so hidden buttons free their space in the layout. This reads
        // the buttons bound in onCreateView, so it must not run before the view is created.
        vkButton.setVisibility(model.getVkVisible() ? View.VISIBLE : View.GONE);
        okButton.setVisibility(model.getOkVisible() ? View.VISIBLE : View.GONE);
        facebookButton.setVisibility(model.getFbVisible() ? View.VISIBLE : View.GONE);
        mailruButton.setVisibility(model.getMailruVisible() ? View.VISIBLE : View.GONE);
        googleButton.setVisibility(model.getGoogleVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startMailRuAuth() {
        MailRuLogin.login(getActivity());
    }

    @Override
    public void showGplusProgress() {
        // getChildFragmentManager would throw on a fragment that is not attached. The isAdded
        // check turns late calls after detach into no-ops.
        if (isAdded()) {
            ProgressDialogFragment.showDefault(getChildFragmentManager());
        }
    }

    @Override
    public void onGplusAuthFinished() {
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    @Override
    public void setFooterText(String text) {
        socialTitleView.setText(text);
    }

    @Override
    public void setFooterLink(String link) {
        smsButton.setTitle(link);
    }

    @Override
    public void onVkTokens(String... tokens) {
        VkLogin.login(getActivity(), tokens);
    }

    @Override
    public void onFbTokens(String... tokens) {
        FacebookLogin.login(getActivity(), tokens);
    }

    @Override
    public void onOkTokens(String... tokens) {
        OkLogin.login(getActivity(), tokens);
    }

    @Override
    public void setText(String footerTitle) {
        textView.setText(footerTitle);
    }

    @Override
    public void setTitle(String headerTitle) {
        titleView.setText(headerTitle);
    }

    /**************************************************************************************************
     * Fragment Lifecycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must implement Provider and return an AuthComponent;
        // AuthenticatorActivity does this through get(). The screen type from the arguments goes
        // to the component as well as choosing the layout.
        component = ((AuthComponent) ((Provider) getActivity()).get())
                .getSocialAuthComponentBuilder()
                .setView(this)
                .setType(getScreenType())
                .build();
        // Registered before super.onCreate, so it is in place before BaseFragment's onCreate runs.
        addComponent(component.getPresenterLifecycle());

        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate; presenter is still null before this point.
        component.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(getScreenType()), container, false);
        setUpToolbar(view);
        // Needed so that this fragment's onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true);
        titleView = (TextView) view.findViewById(R.id.service_picker_title);
        textView = (TextView) view.findViewById(R.id.service_picker_text);
        socialTitleView = (TextView) view.findViewById(R.id.service_picker_social_title);

        // Kept as a SocialWideButton so that setFooterLink can change its title.
        smsButton = (SocialWideButton) view.findViewById(R.id.auth_btn_sms);
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSmsClicked();
            }
        });

        vkButton = view.findViewById(R.id.auth_login_button_vk);
        vkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onVkClicked();
            }
        });
        facebookButton = view.findViewById(R.id.auth_login_button_fb);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFbClicked();
            }
        });
        okButton = view.findViewById(R.id.auth_login_button_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOkClicked();
            }
        });
        googleButton = view.findViewById(R.id.auth_login_button_google);
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onGplusClicked();
            }
        });
        mailruButton = view.findViewById(R.id.auth_login_button_mailru);
        mailruButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMailRuClicked();
            }
        });
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes to presenter.onBack instead of being handled here.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has bound every view, so showProviders and the text setters
        // work even if the presenter answers synchronously.
        presenter.loadProviders(getChooserViewType());
    }
}
