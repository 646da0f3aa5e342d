/*
 * Shows the passport verification intro as the passive view for PassportPresenter: a profile
 * editor, an agreement checkbox with a link, and a continue button. onAttach builds the
 * IntroSubcomponent from the host activity and calls inject on it, and the lifecycle callbacks
 * then forward create, start, stop and state saving to the presenter and the image picker. User
 * actions reach the presenter or the picker through small inner listener classes. The presenter
 * answers through PassportView methods that switch between the loading view and the scroll view,
 * show or hide a progress dialog, and enable the continue button. Provider.get returns the same
 * subcomponent.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroModule;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroSubcomponent;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditResultListener;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMain;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.FaceConfirmationDialogs;
import belvario.carpool.ride.share.util.KeyboardUtils;
import belvario.carpool.ride.share.util.PlainUrlSpan;

public class PassportFragment extends BaseFragment implements Provider,
    ImagePicker.ImagePickListener, PassportPresenter.PassportView {

  /**
   * Both fields are package-private so PassportFragmentInjector can assign them, and both must be
   * set before onCreate, which is the first place they are used.
   */
  ImagePicker imagePicker;
  PassportPresenter presenter;

  /**
   * Built in onAttach, then handed to the profile editor as its view component source and returned
   * by get().
   */
  private IntroSubcomponent component;

  private ScrollView scrollView;
  private View loadingView;
  private ProfileEditViewMain profileEditView;
  private Button continueButton;
  private TextView userInfoText;
  private TextView explanationText;

  public PassportFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement Provider and return a VerificationComponent, or these casts
    // throw ClassCastException. Doing this in onAttach means it runs before onCreate.
    component = ((VerificationComponent) ((Provider) getActivity()).get()).introSubcomponentBuilder()
        .setModule(new IntroModule(this)).build();
    component.inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so onOptionsItemSelected receives the home (up) item.
    setHasOptionsMenu(true);
    // The saved state lets the presenter tell a fresh launch (null) from a recreation and restore
    // the cached profile draft.
    presenter.onCreate(savedInstanceState);
    imagePicker.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.verify_passport_intro_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    profileEditView = (ProfileEditViewMain) view.findViewById(R.id.profile_edit_view);
    profileEditView.hideGenderLayout();
    profileEditView.setComponentBuilder(component.getViewComponent());
    profileEditView.setActionsListener(new EditActionsListener());
    // The value 17 is the same one openImagePicker passes to FaceConfirmationDialogs.show.
    addComponent(new ProfileEditResultListener(profileEditView, 17));

    scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
    // Stays hidden until the presenter calls hideLoading or showProfile.
    scrollView.setVisibility(View.GONE);

    loadingView = view.findViewById(R.id.loading_view);

    setupAgreement(view);

    continueButton = (Button) view.findViewById(R.id.continue_button);
    continueButton.setOnClickListener(new ContinueClickListener());

    userInfoText = (TextView) view.findViewById(R.id.check_user_info);
    explanationText = (TextView) view.findViewById(R.id.process_explanation);

    // This has to run before onStart, because showIntro is called from presenter.onStart and reads
    // the support action bar that setupToolbar installs.
    setupToolbar(view);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the up button, which setupToolbar draws with the clear icon.
    if (item.getItemId() == android.R.id.home) {
      presenter.close();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    imagePicker.onSaveInstanceState(outState);
    presenter.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    imagePicker.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
    imagePicker.onStop();
  }

  private void setupAgreement(View view) {
    CheckBox checkbox = (CheckBox) view.findViewById(R.id.agreement_checkbox);
    checkbox.setOnCheckedChangeListener(new AgreementCheckedListener());

    TextView checkboxLabel = (TextView) view.findViewById(R.id.agreement_checkbox_label);
    checkboxLabel.setText(linkifyText(checkboxLabel));
    // A click anywhere on the label goes to AgreementLinkListener, which opens the link from
    // R.string.verify_passport_agreement_link rather than the URL in the span.
    checkboxLabel.setOnClickListener(new AgreementLinkListener());
  }

  private void setupToolbar(View view) {
    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.passport_confirmation);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(
        ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);
    ((AppCompatActivity) getActivity()).getSupportActionBar()
        .setHomeAsUpIndicator(R.drawable.ic_action_clear);
  }

  private Spannable linkifyText(TextView view) {
    // Copies the label's text into a new Spannable so its spans can be replaced.
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(view.getText());
    // swap each URLSpan for a PlainUrlSpan with the same URL
    URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
    // spans is an array taken before the loop, so removing spans inside the loop does not disturb
    // the iteration.
    for (URLSpan span : spans) {
      int spanStart = spannable.getSpanStart(span);
      int spanEnd = spannable.getSpanEnd(span);
      spannable.removeSpan(span);
      // Flags 0 with the old bounds keeps the same range: a span over characters 10 to 20 still
      // covers 10 to 20.
      spannable.setSpan(new PlainUrlSpan(span.getURL()), spanStart, spanEnd, 0);
    }
    return spannable;
  }

  private String capitalize(String string) {
    // An empty string is returned unchanged, because substring(0, 1) would throw on it.
    if (string.length() == 0) {
      return string;
    }
    // Only the first character is uppercased, using the default locale; for example "passport"
    // becomes "Passport".
    return string.substring(0, 1).toUpperCase() + string.substring(1);
  }

  public void showProfileEditor(ProfileModel profileModel) {
    profileEditView.bindProfile(profileModel);
    // Makes the form visible even if hideLoading has not run.
    scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showValidationErrors(ProfileValidationViewModel viewModel) {
    profileEditView.showValidationErrors(viewModel);
  }

  public void openImagePicker() {
    FaceConfirmationDialogs.show(this, 17);
  }

  public void setPhoto(SeatOptions item) {
    imagePicker.pickImage(item);
  }

  @Override
  public void onImagePicked(Uri uri) {
    // The picked image's Uri is passed to the editor as text through onTextEntered.
    profileEditView.onTextEntered(uri.toString());
  }

  public IntroSubcomponent getIntroComponent() {
    return component;
  }

  @Override
  public Object get() {
    return getIntroComponent();
  }

  @Override
  public void showProfile(Object profile) {
    // The cast throws ClassCastException for anything other than a ProfileModel.
    showProfileEditor((ProfileModel) profile);
  }

  @Override
  public void showEmptyState(EmptyView.Type type) {
    // no-op
  }

  @Override
  public void showLoading() {
    // Hides the form and shows the spinner; hideLoading reverses both steps.
    scrollView.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    loadingView.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideContent() {
    scrollView.setVisibility(View.GONE);
  }

  @Override
  public void showIntro(IntroConfig introConfig) {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    // This relies on setupToolbar having installed the support action bar.
    activity.getSupportActionBar().setTitle(introConfig.getTitleRes());
    // The user-info string is resolved first and then inserted as the format argument of
    // R.string.check_user_info.
    userInfoText.setText(getString(R.string.check_user_info, getString(introConfig.getUserInfoRes())));
    // The explanation is capitalized before formatting, so a lowercase resource still starts with
    // a capital letter.
    explanationText.setText(
        getString(R.string.verification_process_explanation, capitalize(getString(introConfig.getExplanationRes()))));
  }

  @Override
  public void hideKeyboard() {
    // getView returns null once the view is destroyed, and in that case the call is skipped.
    View view = getView();
    if (view != null) {
      KeyboardUtils.hideKeyboard(view.getRootView());
    }
  }

  @Override
  public void showProgress() {
    // The child fragment manager is used only while the fragment is added; calls after detaching
    // do nothing.
    if (isAdded()) {
      ProgressDialogFragment.showDefault(getChildFragmentManager());
    }
  }

  @Override
  public void hideProgress() {
    if (isAdded()) {
      ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }
  }

  @Override
  public void scrollToTop() {
    // The presenter calls this when a submitted profile fails validation.
    scrollView.smoothScrollTo(0, 0);
  }

  @Override
  public void setContinueEnabled(boolean checked) {
    // Driven by the agreement checkbox through the presenter's setAgreementChecked.
    continueButton.setEnabled(checked);
  }

  /**
   * Sends avatar taps to the face-confirmation dialog and sends the chosen option to the image
   * picker.
   */
  private class EditActionsListener implements ProfileEditViewMain.ActionsListener {

    @Override
    public void onAvatarClick() {
      openImagePicker();
    }

    @Override
    public void onItemChosen(SeatOptions item) {
      setPhoto(item);
    }

  }

  private class ContinueClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      presenter.submitVerification();
    }
  }

  private class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
      // The presenter mirrors this checked state onto the continue button.
      presenter.setAgreementChecked(checked);
    }

  }

  private class AgreementLinkListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      // The presenter ignores repeat calls until its next onStart.
      presenter.openAgreementLink(getString(R.string.verify_passport_agreement_link));
    }

  }

}
