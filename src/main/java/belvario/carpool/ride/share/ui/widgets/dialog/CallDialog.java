/*
 * Shows a dialog with the other party's avatar, name, a role-dependent message, and optionally the
 * phone number and a call button. The fragment builds a CallPresenterImpl in onCreate and asks it
 * to load a profile from onCreateDialog. The presenter then fills the widgets through the CallView
 * methods. Analytics events are sent for showing the dialog, closing it and pressing call.
 * Pressing call goes through the presenter back to dialPhone, which starts the dialer and closes
 * the dialog.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.profile.ProfileLoaderLocator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ConfirmedRideEventFactory;
import belvario.carpool.ride.share.ui.components.LifecycleFragment;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.ShareIntents;

import com.facebook.drawee.view.SimpleDraweeView;

public class CallDialog extends LifecycleFragment implements CallPresenter.CallView {

    private static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    private static final String EXTRA_IS_DRIVER = "extra_is_driver";
    private static final String REQUEST_APPROVED = "REQUEST_APPROVED";

    private CallPresenter presenter;

    private Button actionButton;
    private TextView phoneNumberView;
    private TextView titleView;
    private TextView messageView;
    private SimpleDraweeView avatarView;

    private AnalyticsTracker analyticsTracker;
    private ConfirmedRideEventFactory analyticsEvent;

    /**
     * Arguments travel in the fragment Bundle, so they survive recreation. showFragment removes
     * any fragment already under the same tag in the same transaction, so at most one of these
     * dialogs is attached at a time.
     */
    public static void show(FragmentManager fm, boolean isDriver, long phoneNumber) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_IS_DRIVER, isDriver);
        extras.putLong(EXTRA_PHONE_NUMBER, phoneNumber);

        CallDialog callDialog = new CallDialog();
        callDialog.setArguments(extras);
        DialogProvider.showFragment(callDialog, REQUEST_APPROVED, -1, fm);
    }

    /**
     * This value is what onCreateDialog passes to the presenter as the profile id to load.
     */
    private long getPhoneNumber() {
        return getArguments().getLong(EXTRA_PHONE_NUMBER);
    }

    /**
     * Error handling is wired here. The handler set is shared by the lifecycle callback registered
     * with addCallback and by the DefaultErrorHandler the presenter reports to.
     */
    private CallPresenter createPresenter() {
        ServiceLocator serviceLocator = ServiceLocator.from(getContext());
        Router router = ServiceLocator.from(getContext()).get(Router.class);

        ErrorHandlerSet handlerSet = ErrorHandlerFactory.builder(getContext())
                .build()
                .createHandlerSet();

        addCallback(new ErrorComponentFactory(handlerSet, getActivity(), router).createComponent());

        ExceptionHandler handler = new DefaultErrorHandler(handlerSet);

        ProfileLoader profileLoader = serviceLocator.get(ProfileLoaderLocator.class)
                .createProfileLoader();

        // The application context is used so the checker does not hold on to this fragment's
        // activity.
        PhonePermissionChecker permissionChecker = new PhonePermissionChecker(getContext().getApplicationContext());

        return new CallPresenterImpl(this, permissionChecker, profileLoader, handler);
    }

    private boolean isDriver() {
        return getArguments().getBoolean(EXTRA_IS_DRIVER);
    }

    private View createContentView() {
        // No parent is given because the AlertDialog attaches the view itself. The widget fields
        // are assigned here and must be set before any presenter callback touches them.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getContext()).inflate(R.layout.call_dialog_view, null);

        titleView = (TextView) view.findViewById(R.id.title);
        messageView = (TextView) view.findViewById(R.id.message);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar_image_view);

        actionButton = (Button) view.findViewById(R.id.action_btn);
        actionButton.setText(R.string.action_call);
        actionButton.setOnClickListener(new ActionClickListener());

        // The call button stays hidden until the loaded profile has a number and the call
        // permission is granted.
        setActionVisible(false);

        return view;
    }

    @Override
    public void setAvatar(String avatarUrl, Profile.Gender gender) {
        Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_avatar);
        AvatarBinder.setAvatar(avatarView, getResources(), gender, defaultDrawable);
        avatarView.setImageURI(avatarUrl);
    }

    @Override
    public void setActionVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dialPhone(String phoneNumber) {
        ShareIntents.dial(getContext(), phoneNumber);
        // The dialog closes right after handing the number to the dialer, so the call button can
        // be pressed only once per dialog.
        dismiss();
    }

    @Override
    public void setDriverMessage(String name) {
        messageView.setText(getString(R.string.request_approved_dlg_driver_msg, name));
    }

    @Override
    public void setPassengerMessage(String name) {
        messageView.setText(getString(R.string.request_approved_dlg_passenger_msg, name));
    }

    @Override
    public void setPhoneNumber(String formatted) {
        phoneNumberView.setVisibility(View.VISIBLE);
        phoneNumberView.setText(formatted);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example with the back key, is tracked as a close, as the negative button
        // does in its own listener.
        analyticsTracker.track(analyticsEvent.closeAction());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs on every fragment creation, including recreation after a configuration change,
        // so the view event can be tracked more than once for one visible dialog.
        analyticsTracker = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        analyticsEvent = new ConfirmedRideEventFactory(getString(R.string.request_approved_dlg));

        analyticsTracker.track(analyticsEvent.viewAction(isDriver()));

        // The presenter must exist before onCreateDialog, which the framework calls after onCreate
        // and which uses it immediately.
        presenter = createPresenter();
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // createContentView runs inside the builder chain, before loadProfile below, so every
        // widget field is set by the time profile data is delivered.
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(createContentView())
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analyticsTracker.track(analyticsEvent.closeAction());
                    }
                }).create();
        // Touches outside do not close the dialog, so the only ways out are the cancel button, the
        // back key or a successful call.
        dialog.setCanceledOnTouchOutside(false);
        // The load starts each time the dialog is built. Results come back through the CallView
        // methods above.
        presenter.loadProfile(getPhoneNumber(), isDriver());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are forwarded so the presenter follows the fragment's visible lifetime.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The call event is tracked before the presenter reacts, because the presenter's
            // dialPhone callback dismisses the dialog.
            analyticsTracker.track(analyticsEvent.callAction());
            presenter.onActionClicked();
        }
    }
}
