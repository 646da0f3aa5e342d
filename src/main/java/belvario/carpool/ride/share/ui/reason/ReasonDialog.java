/*
 * Shows a dialog where the user picks a reason from a spinner and types a comment, with a
 * profile's avatar, name and rating above. It reads its settings from fragment arguments, builds a
 * ReasonPresenter with a profile loader and an error handler, and forwards every comment edit to
 * it. The presenter answers through the View methods here, which set helper or error text on the
 * comment field. Choosing a real reason in the spinner reaches the presenter, and selectItem then
 * moves focus to the comment and opens the keyboard.
 */
package belvario.carpool.ride.share.ui.reason;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.profile.ProfileLoaderLocator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.widgets.HelperTextInputLayout;
import belvario.carpool.ride.share.ui.widgets.RatingView;
import belvario.carpool.ride.share.ui.widgets.dialog.ConfirmationPresenter;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.KeyboardUtils;
import belvario.carpool.ride.share.util.ServiceLocator;

import com.facebook.drawee.view.SimpleDraweeView;

public class ReasonDialog extends belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog
        implements ReasonContract.View {

    private HelperTextInputLayout commentLayout;
    private NestedScrollView scrollView;
    private EditText commentInput;
    private SimpleDraweeView avatarView;
    /**
     * Assigned in createReasonPresenter; inflateContent and the listeners call it directly, so
     * that method must have run before them.
     */
    private ReasonContract presenter;
    private TextView nameView;
    private RatingView ratingView;

    /**
     * getInt returns 0 when the key is absent, which fails the positive check, so the hint falls
     * back to an empty string.
     */
    private String getCommentHint() {
        int commentHintRes = getArguments().getInt("extra_comment_hint_res");
        if (commentHintRes > 0) {
            return getString(commentHintRes);
        }
        return "";
    }

    /**
     * -1 marks an absent argument; createReasonPresenter then leaves the presenter's own minimum
     * in place.
     */
    private long getMinCommentLength() {
        return getArguments().getLong("extra_comment_min_length", -1);
    }

    /**
     * -1 marks an absent id, which ReasonPresenter.loadProfile skips, so no profile is loaded.
     */
    private long getProfileId(){
        return getArguments().getLong("extra_profile_id", -1);
    }


    private void showKeyboard() {
        KeyboardUtils.showKeyboard(commentInput);
    }

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(commentInput);
    }

    /**
     * Sets the vertical scroll offset to the comment layout's bottom coordinate; it is called
     * after each warning is set.
     */
    private void scrollToCommentLayout() {
        scrollView.scrollTo(0, commentLayout.getBottom());
    }

    /**
     * Formats the minimum-length message with the number, for example 5; the helper and error
     * texts share it.
     */
    private String getMinCharactersWarning(int minLength) {
        return getString(R.string.min_characters_warning, minLength);
    }

    @Override
    protected View inflateContent(Context context) {
        View content = super.inflateContent(context);
        avatarView = (SimpleDraweeView) content.findViewById(R.id.avatar);
        nameView = (TextView) content.findViewById(R.id.name);
        ratingView = (RatingView) content.findViewById(R.id.rating_view);

        scrollView = (NestedScrollView) content.findViewById(R.id.nested_scroll_view);
        commentLayout = (HelperTextInputLayout) scrollView.findViewById(R.id.comment_message_layout);
        // Error display is switched on up front so that setError in showErrorWarning and
        // clearError can show and clear the text.
        commentLayout.setErrorEnabled(true);
        commentInput = (EditText) commentLayout.findViewById(R.id.comment_message);
        commentInput.setHint(getCommentHint());
        // Every edit, including clearing the field, sends the full current text to the presenter,
        // which decides between the helper text and no warning.
        commentInput.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }

                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    presenter.onCommentChanged(s.toString());
                                                }
                                            }
        );
        // Seeds the warnings with an empty comment: with the default minimum of 5, the empty text
        // fails the check, so the helper warning appears before any typing.
        presenter.onCommentChanged("");
        // Requests the profile; a negative id from getProfileId leaves the header without one.
        presenter.loadProfile(getProfileId());
        return content;
    }

    @Override
    public void showProfile(Profile profile) {
        // The gender-based avatar is applied first, then setImageURI loads the profile's first
        // text as the image URI over it.
        AvatarBinder.setAvatar(avatarView, getResources(), profile.getGender());
        avatarView.setImageURI(profile.getStrings().firstText());
        avatarView.setVisibility(View.VISIBLE);
        nameView.setText(profile.getDisplayName());
        nameView.setVisibility(View.VISIBLE);
        ratingView.setRating(profile.getRating(), profile.getTripCount());
        ratingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Bundle getSafeArguments() {
        Bundle bundle = super.getSafeArguments();
        // Adds the comment typed so far to the base class's bundle under its own key.
        bundle.putString("reason_dialog_comment_text", commentInput.getText().toString());
        return bundle;
    }

    @Override
    protected ConfirmationPresenter createPresenter() {
        return createReasonPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.reason_dialog_layout;
    }

    /**
     * Builds the error handling pieces and the profile loader from the service locator, then keeps
     * the presenter in the field so the dialog's listeners can reach it. A minimum length argument
     * of 10 is passed on, while the absent value -1 fails the >= 0 check, so the presenter keeps
     * its default.
     */
    protected ReasonContract createReasonPresenter() {
        ErrorHandlerSet handlerSet = ErrorHandlerFactory.builder(getContext())
                .build().createHandlerSet();
        Router router = ServiceLocator.from(getContext()).get(Router.class);
        // The error component shares its handler set with the DefaultErrorHandler given to the
        // presenter.
        addComponent(new ErrorComponentFactory(handlerSet, getActivity(), router).createComponent());
        DefaultErrorHandler errorHandler = new DefaultErrorHandler(handlerSet);
        ProfileLoader profileLoader = ServiceLocator.from(getContext()).get(ProfileLoaderLocator.class).createProfileLoader();
        presenter = new ReasonPresenter(this, profileLoader, errorHandler);
        long minCommentLength = getMinCommentLength();
        if (minCommentLength >= 0) {
            presenter.setMinCommentLength(minCommentLength);
        }
        return presenter;
    }

    @Override
    public void clearHelper() {
        commentLayout.setHelperText("");
    }

    @Override
    public void clearError() {
        commentLayout.setError("");
    }


    @Override
    protected void bindList(View view) {
        // The hint is appended after the reasons and the spinner starts on it: with three reasons
        // the adapter reports a count of 3 and the hint sits at position 3.
        ScrollToTopSpinner spinner = (ScrollToTopSpinner) view.findViewById(R.id.reason_spinner);
        final ReasonSpinnerAdapter adapter = new ReasonSpinnerAdapter(getContext());
        adapter.addReasons(getReasonItems(), getString(R.string.select_reason_hint));
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getHintPosition());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the hint position, including the spinner's first selection of it, is
                // ignored, so only real reasons reach the presenter.
                if (position != adapter.getHintPosition()) {
                    presenter.onSelect(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showHelperWarning(int minLength) {
        // Helper text marks a comment that is still too short while typing; the error text is kept
        // for a failed confirm.
        commentLayout.setHelperText(getMinCharactersWarning(minLength));
        scrollToCommentLayout();
    }

    @Override
    public void showErrorWarning(int minLength) {
        commentLayout.setError(getMinCharactersWarning(minLength));
        scrollToCommentLayout();
    }

    @Override
    public void selectItem(int position) {
        commentLayout.requestFocus();
        showKeyboard();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resize mode makes the window shrink when the keyboard opens, so the scroll view can
        // bring the comment field into view rather than leave it covered.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard that selectItem opened once the dialog's views are torn down.
        hideKeyboard();
    }


}
