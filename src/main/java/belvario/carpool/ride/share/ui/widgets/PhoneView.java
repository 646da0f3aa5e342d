/*
 * Shows a formatted phone number with a call action and a verified mark, and PhonePresenterImpl
 * decides what is shown. updatePhone passes the number and its loading and verifying flags to the
 * presenter. It also passes whether the device can dial and has a SIM card. The presenter answers
 * through the PhonePresenterView setters. The formatted number is only displayed, not stored, and
 * the call action's click handling comes from the caller.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.ui.widgets.presenter.PhonePresenter;
import belvario.carpool.ride.share.ui.widgets.presenter.PhonePresenterImpl;

import java.util.Locale;

public class PhoneView extends LinearLayout implements PhonePresenter.PhonePresenterView {

    private TextView phoneText;
    private View callAction;
    private View verifiedView;

    private PhonePresenter presenter;

    public PhoneView(Context context) {
        super(context);
        initViews();
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflation merges the layout into this view, so the lookups must follow it. The presenter is
     * created last so its callbacks find bound views.
     */
    private void initViews() {
        setOrientation(VERTICAL);

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        layoutInflater.inflate(R.layout.phone_view, this);

        phoneText = (TextView) findViewById(R.id.phone_number);
        verifiedView = findViewById(R.id.verified_view);
        callAction = findViewById(R.id.call_action);

        presenter = new PhonePresenterImpl(this);
    }

    /**
     * Dial capability and SIM presence are read on every call, so they match the device state at
     * bind time.
     */
    public void updatePhone(String phone, boolean phoneLoading, boolean phoneVerifying) {
        presenter.bind(phone, phoneLoading, phoneVerifying,
            ShareIntents.canDial(getContext()),
            ShareIntents.hasSimCard(getContext()));
    }

    @Override
    public void setCallActionVisible(boolean show) {
        callAction.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * This class sets no click handler on the call action; callers attach the dialing behaviour
     * here.
     */
    public void setCallClickListener(OnClickListener listener) {
        callAction.setOnClickListener(listener);
    }

    /**
     * A plus is always prepended before formatting: "15551234567" is formatted as "+15551234567".
     * On SDK 21 and later the default locale's country is passed as the default region; older
     * devices use the single-argument overload.
     */
    @Override
    public void setPhoneNumber(String phone) {
        String formattedNumber;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            formattedNumber = PhoneNumberUtils.formatNumber("+" + phone, Locale.getDefault().getCountry());
        } else {
            formattedNumber = PhoneNumberUtils.formatNumber("+" + phone);
        }
        phoneText.setText(formattedNumber);
    }

    @Override
    public void setPhoneNumberVisible(boolean show) {
        phoneText.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setVerifiedVisible(boolean show) {
        verifiedView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Boolean overload from the presenter interface; hides the whole view with GONE rather than
     * INVISIBLE.
     */
    @Override
    public void setVisibility(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
