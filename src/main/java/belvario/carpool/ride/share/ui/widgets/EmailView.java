/*
 * Shows an email address with a send action, a verified mark and a verify action, and
 * EmailPresenterImpl decides what is visible. updateEmail hands the email and its loading and
 * verifying flags to the presenter. The presenter calls back through the EmailPresenterView
 * setters to fill the text and show or hide each part. Tapping the send action opens an email to
 * the address last given to setEmail; the verify action's click handling comes from the caller.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.ui.widgets.presenter.EmailPresenter;
import belvario.carpool.ride.share.ui.widgets.presenter.EmailPresenterImpl;

public class EmailView extends LinearLayout implements EmailPresenter.EmailPresenterView {

    private TextView emailText;
    private View verifiedView;
    private View sendAction;
    private View verifyAction;

    private EmailPresenter presenter;

    /**
     * Last address pushed by the presenter and read by EmailClickListener. It stays null until
     * setEmail runs.
     */
    private String email;

    public EmailView(Context context) {
        super(context);
        initViews();
    }

    public EmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EmailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public EmailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Shared by every constructor. Inflating merges the layout into this LinearLayout, so the
     * findViewById lookups must come after it.
     */
    private void initViews() {
        setOrientation(VERTICAL);

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        layoutInflater.inflate(R.layout.email_view, this);

        emailText = (TextView) findViewById(R.id.email);
        verifiedView = findViewById(R.id.verified_view);
        sendAction = findViewById(R.id.send_action);
        verifyAction = findViewById(R.id.verify_action);

        sendAction.setOnClickListener(new EmailClickListener());

        // Created last, after the views are bound, because the presenter drives those views
        // through the setters.
        presenter = new EmailPresenterImpl(this);
    }

    public void updateEmail(String email, boolean emailLoading, boolean emailVerifying) {
        presenter.bind(email, emailLoading, emailVerifying);
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        emailText.setText(email);
    }

    @Override
    public void setEmailActionVisible(boolean show) {
        sendAction.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setEmailVisible(boolean show) {
        emailText.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setVerifiedVisible(boolean show) {
        verifiedView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setVerifyActionVisible(boolean show) {
        verifyAction.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * This class sets no click handler on the verify action; the caller supplies the whole
     * behaviour here.
     */
    public void setVerifyClickListener(OnClickListener listener) {
        verifyAction.setOnClickListener(listener);
    }

    /**
     * Boolean overload required by the presenter interface. It maps to VISIBLE or GONE on the
     * whole view.
     */
    @Override
    public void setVisibility(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    private class EmailClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Does nothing for a null or empty address, for example before the presenter has
            // called setEmail.
            if (!TextUtils.isEmpty(email)) {
                ShareIntents.sendEmail(getContext(), email);
            }
        }
    }
}
