/*
 * Base for validation mappers that put localized "required" messages into a
 * ProfileValidationViewModel builder. Each protected helper writes one fixed string into its
 * matching field. Subclasses choose which helpers to call, and can use getStringProvider to look
 * up other texts.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;

public abstract class RequiredFieldMessages implements ValidationMapper {

  private final ResourceProvider stringProvider;


  public RequiredFieldMessages(ResourceProvider stringProvider) {
    this.stringProvider = stringProvider;
  }

  protected void setNameError(ProfileValidationViewModel.ProfileValidationViewModelBuilder builder) {
    // Each helper looks up its string when it is called, not in the constructor.
    builder.setNameError(stringProvider.getString(R.string.name_required_text));
  }

  protected void setSurnameError(ProfileValidationViewModel.ProfileValidationViewModelBuilder builder) {
    builder.setSurnameError(stringProvider.getString(R.string.surname_required_text));
  }

  protected void setAvatarError(ProfileValidationViewModel.ProfileValidationViewModelBuilder builder) {
    builder.setAvatarError(stringProvider.getString(R.string.avatar_required_text));
  }

  protected void setBirthdayError(ProfileValidationViewModel.ProfileValidationViewModelBuilder builder) {
    builder.setBirthDayError(stringProvider.getString(R.string.birthday_required_text));
  }

  /**
   * Lets subclasses resolve messages beyond these four without keeping their own reference.
   */
  protected ResourceProvider getStringProvider() {
    return stringProvider;
  }
}
