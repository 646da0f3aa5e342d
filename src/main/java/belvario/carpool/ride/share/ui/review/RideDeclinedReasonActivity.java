package belvario.carpool.ride.share.ui.review;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.ride.RideDeclinedReasonComponent;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;

import java.util.List;

/**
 * Asks why a ride did not take place: the user picks one of the reasons for his role and may add
 * a comment, which must then be at least as long as the remote config asks. Opened by the
 * "ride_declined_reason" route after a "no" in the ride confirmation.
 */
public class RideDeclinedReasonActivity extends BaseActivity
        implements DeclinedReasonView.DeclinedReasonPresenter {

    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_REVIEW_INFO = "extra_review_info";

    /**
     * Set by RideDeclinedReasonInjector when the component injects this activity.
     */
    DeclinedReasonView presenter;

    private RadioGroup reasonsGroup;
    private EditText commentView;
    private TextView commentErrorView;
    private View submitButton;
    private ProgressBar progressBar;
    private long minCommentLength;

    public static Bundle newArguments(long userId, ReviewInfo reviewInfo) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_USER_ID, userId);
        args.putParcelable(EXTRA_REVIEW_INFO, reviewInfo);
        return args;
    }

    private long getDeclinedUserId() {
        return getIntent().getLongExtra(EXTRA_USER_ID, -1);
    }

    private ReviewInfo getReviewInfo() {
        return getIntent().getParcelableExtra(EXTRA_REVIEW_INFO);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ride_declined_reason_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RideDeclinedReasonComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getNotificationsComponent()
                .setActivity(this)
                .build();
        addCallback(component.getExceptionHandler());
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ride_declined_reason_activity);
        setupToolbar();

        reasonsGroup = (RadioGroup) findViewById(R.id.declined_reasons);
        commentView = (EditText) findViewById(R.id.declined_reason_comment);
        commentErrorView = (TextView) findViewById(R.id.declined_reason_comment_error);
        submitButton = findViewById(R.id.declined_reason_submit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        presenter.onCreate(savedInstanceState);
        ReviewInfo reviewInfo = getReviewInfo();
        presenter.setRole(reviewInfo != null ? reviewInfo.getRole() : Profile.Role.PASSENGER);
    }

    private void submit() {
        int selected = reasonsGroup.indexOfChild(reasonsGroup.findViewById(reasonsGroup.getCheckedRadioButtonId()));
        String text = commentView.getText().toString().trim();
        if (!text.isEmpty() && text.length() < minCommentLength) {
            commentErrorView.setText(getString(R.string.min_characters_warning, minCommentLength));
            commentErrorView.setVisibility(View.VISIBLE);
            return;
        }
        commentErrorView.setVisibility(View.GONE);
        presenter.submitReview(getDeclinedUserId(), getReviewInfo(), selected, text);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        submitButton.setEnabled(reasonsGroup.getCheckedRadioButtonId() != -1);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showReasons(List<String> reasons, long minLength) {
        minCommentLength = minLength;
        reasonsGroup.removeAllViews();
        for (String reason : reasons) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(reason);
            reasonsGroup.addView(button);
        }
        reasonsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                submitButton.setEnabled(checkedId != -1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        presenter.onCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
