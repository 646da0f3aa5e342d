/*
 * Activity for writing a review: it reads a profile id and review status from its intent extras
 * and hands them to the injected ReviewPresenter. It then forwards every rating change, comment
 * edit, comment tap, submit click, close request and lifecycle step to that presenter. The
 * presenter drives the display back through the ReviewView methods, which set the name, avatar,
 * comment, rating and label and toggle hints, errors, progress and the submit button.
 * createArguments builds the extras that getProfileId and getReviewStatus read back.
 */
package belvario.carpool.ride.share.ui.review;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.ride.ReviewComponent;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.HelperTextInputLayout;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.KeyboardUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class AddReviewActivity extends BaseActivity implements ReviewPresenter.ReviewView {
    private NestedScrollView scrollView;
    private EditText reviewText;
    private RateBarView rateBar;
    private View submitButton;
    private SimpleDraweeView avatarView;
    private TextView nameView;
    private TextView tripRouteView;
    private TextView tripDateView;
    private TextView ratingDescriptionView;
    private TextView emptyRatingLabel;
    private HelperTextInputLayout reviewTextLayout;
    /**
     * Not assigned anywhere in this class; it has to be filled in before onCreate reaches
     * setRideId.
     */
    ReviewPresenter presenter;

    /**
     * Returns -1 when the intent has no extras or no profile_id entry.
     */
    private long getProfileId() {
        Bundle extras = getIntent().getExtras();
        if (null == extras) {
            return -1;
        }
        return extras.getLong("profile_id", -1);
    }

    private ReviewInfo.ReviewStatus getReviewStatus() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return ReviewInfo.ReviewStatus.ADD;
        }
        // The status travels as an ordinal written by createArguments; a missing entry gives the
        // first constant, and a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return ReviewInfo.ReviewStatus.values()[extras.getInt("review_status", 0)];
    }

    private void scrollToBottom() {
        // Used right after a length hint or error is set on the comment field.
        scrollView.scrollTo(0, scrollView.getBottom());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_review_title);
        setSupportActionBar(toolbar);
        // Home-as-up with a clear icon; the tap arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_clear);
    }

    public static Bundle createArguments(long profileId, ReviewInfo.ReviewStatus status) {
        Bundle args = new Bundle();
        args.putLong("profile_id", profileId);
        // Stored as an ordinal, so reordering ReviewStatus changes which constant getReviewStatus
        // reads back.
        args.putInt("review_status", status.ordinal());
        return args;
    }

    private String getMinCharactersWarning(long minLength) {
        // minLength fills the format argument of the min_characters_warning string.
        return getString(R.string.min_characters_warning, minLength);
    }

    @Override
    public void showAvatar(String url, Profile.Gender gender) {
        // The gender-based AvatarBinder setup runs before the image URL is set.
        AvatarBinder.setAvatar(avatarView, getResources(), gender);
        avatarView.setImageURI(url);
    }

    @Override
    public void showProfileUnavailable() {
        Toast.makeText(this, R.string.profile_loading_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRatingRequired() {
        emptyRatingLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingError() {
        emptyRatingLabel.setVisibility(View.GONE);
    }

    @Override
    public void showRatingFeedback() {
        KeyboardUtils.showKeyboard(reviewText);
    }

    @Override
    public void showRequiredHint() {
        // Hides the rating description; setRatingLabel makes it visible again.
        ratingDescriptionView.setVisibility(View.GONE);
    }

    @Override
    public void showValidComment() {
        // An empty string replaces the helper text that showMinLengthHint sets.
        reviewTextLayout.setHelperText("");
    }

    @Override
    public void clearCommentError() {
        // Replaces the error text set by showMinLengthError with an empty string.
        reviewTextLayout.setError("");
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.showDefault(getSupportFragmentManager());
    }

    @Override
    public void hideProgress() {
        ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.empty_view_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void showMinLengthHint(long minLength) {
        reviewTextLayout.setHelperText(getMinCharactersWarning(minLength));
        scrollToBottom();
    }

    @Override
    public void showMinLengthError(long minLength) {
        reviewTextLayout.setError(getMinCharactersWarning(minLength));
        scrollToBottom();
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setComment(String comment) {
        reviewText.setText(comment);
    }

    @Override
    public void setRating(int rating) {
        rateBar.setRating(rating);
    }

    @Override
    public void setRatingLabel(String text) {
        ratingDescriptionView.setVisibility(View.VISIBLE);
        ratingDescriptionView.setText(text);
    }

    /**
     * The activity finishes first and the presenter is told afterwards. The toolbar home button
     * instead leaves finishing to onClose.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.onClose();
    }

    private class ReviewTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            presenter.onCommentTapped();
            // Returning false leaves the touch to the EditText, so focus and cursor placement
            // still happen after the presenter is told.
            return false;
        }
    }

    private class ReviewTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit sends the whole current text, not the changed range.
            presenter.onCommentChanged(editable.toString());
        }
    }

    private class RatingChangeListener implements RateBarView.OnRatingChangedListener {
        @Override
        public void onRatingChanged(int rating) {
            presenter.onRatingChanged(rating);
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the comment text is passed; the presenter hears the rating earlier through
            // onRatingChanged.
            presenter.onSubmit(reviewText.getText().toString());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected, and its callbacks added, before super.onCreate, so
        // they are in place before the base activity's creation runs.
        ReviewComponent loginFlowComponent = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getLoginFlowComponentBuilder()
                .setActivity(this).build();

        loginFlowComponent.inject(this);
        addCallbacks(loginFlowComponent.getComponents());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_review_activity);

        setupToolbar();

        scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        avatarView = (SimpleDraweeView) findViewById(R.id.review_avatar);
        nameView = (TextView) findViewById(R.id.review_name);
        tripRouteView = (TextView) findViewById(R.id.review_trip_route);
        tripDateView = (TextView) findViewById(R.id.review_trip_date);
        ratingDescriptionView = (TextView) findViewById(R.id.rating_description);
        emptyRatingLabel = (TextView) findViewById(R.id.empty_rating_label);

        submitButton = findViewById(R.id.submit_button);

        reviewText = (EditText) findViewById(R.id.review_text);
        reviewText.setOnTouchListener(new ReviewTouchListener());
        reviewText.addTextChangedListener(new ReviewTextWatcher());

        reviewTextLayout = (HelperTextInputLayout) findViewById(R.id.review_text_layout);

        rateBar = (RateBarView) findViewById(R.id.rating_bar);
        rateBar.setOnRatingChangedListener(new RatingChangeListener());
        submitButton.setOnClickListener(new SubmitClickListener());

        // Ride id and status are set first; the empty comment then gives the presenter an initial
        // comment state before its own onCreate runs.
        presenter.setRideId(getProfileId());
        presenter.setReviewStatus(getReviewStatus());
        presenter.onCommentChanged("");
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar close: the presenter gets onClose and the activity does not finish itself
            // here.
            presenter.onClose();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the framework saves the view hierarchy.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start follows the activity's own start, and stop likewise below.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
