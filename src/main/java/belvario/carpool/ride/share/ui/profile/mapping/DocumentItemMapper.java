/*
 * Turns a DocumentItem into a DocumentListItem whose ProfileCard holds the title, status subtitle,
 * action button, colors and an optional info icon. mapDocumentItem gives social verification a
 * fixed card, builds a computed card for passport, driver licence and unverified-profile rows, and
 * uses a default view model for other types. A computed card is filled in steps on one
 * ProfileCard.Builder: action text, status text and colors, then the info icon and title. Which
 * parts appear depends on edit mode, on the item's verification and appeal status, and on the
 * profile's document record.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.profile.model.DocumentListItem;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;

public class DocumentItemMapper {

  private final ResourceProvider stringProvider;

  public DocumentItemMapper(ResourceProvider stringProvider) {
    this.stringProvider = stringProvider;
  }

  /**
   * Shared start for computed rows; the caller still sets the icon and title before build().
   */
  private ProfileCard.Builder buildRowModel(DocumentItem item, boolean isEditMode, int icon,
      int iconBackground) {
    ProfileCard.Builder builder = ProfileCard.builder();

    applyActionText(builder, item, isEditMode);

    applyStatusText(builder, item, isEditMode);

    applyIconAndColor(item, builder, icon, iconBackground);
    return builder;
  }

  private void applyIconAndColor(DocumentItem item, ProfileCard.Builder builder, int icon,
      int iconBackground) {
    // The icon argument goes into the title color slot, while the background argument is used only
    // for verified items and all others get the light gray.
    builder.setTitleColor(icon);

    boolean completedVerification =
        item.getVerificationStatus() == DocumentItem.VerificationStatus.VERIFIED;
    builder.setPadding(completedVerification ? iconBackground : R.color.backgroundLightGray);
  }

  private void applyStatusText(ProfileCard.Builder builder, DocumentItem item, boolean isEditMode) {
    DocumentItem.Type type = item.getType();
    // Branch order matters: VERIFIED wins in both modes, pending and failed texts appear only in
    // edit mode, and the appeal-sent text only in view mode. An edit-mode NOT_VERIFIED item gets
    // no subtitle.
    if (item.getVerificationStatus() == DocumentItem.VerificationStatus.VERIFIED) {
      builder.setSubtitle(stringProvider.getString(type.getVerifiedRes()));
    } else if (isEditMode
        && item.getVerificationStatus() == DocumentItem.VerificationStatus.PENDING) {
      builder.setSubtitle(stringProvider.getString(type.getPendingRes()));
      // No other step of a computed row sets a background color, so only pending items in edit
      // mode get one.
      builder.setBackgroundColor(R.color.contrast_orange);
    } else if (isEditMode
        && item.getVerificationStatus() == DocumentItem.VerificationStatus.FAILED) {
      builder.setSubtitle(stringProvider.getString(type.getDeclinedRes()));
    } else if (!isEditMode && item.getAppealStatus() == AppealStatus.ADDED) {
      builder.setSubtitle(stringProvider.getString(R.string.passport_appeal_sent_message));
    }
  }

  private void applyActionText(ProfileCard.Builder builder, DocumentItem item, boolean isEditMode) {
    // In edit mode FAILED gets a resend button and NOT_VERIFIED a confirm button, while VERIFIED
    // and PENDING get none. In view mode any item whose appeal status is ABLE gets the appeal
    // button, whatever its verification.
    if (isEditMode) {
      if (item.getVerificationStatus() == DocumentItem.VerificationStatus.FAILED) {
        builder.setButtonText(stringProvider.getString(R.string.social_action_resend));
      } else if (item.getVerificationStatus() == DocumentItem.VerificationStatus.NOT_VERIFIED) {
        builder.setButtonText(stringProvider.getString(R.string.social_action_confirm));
      }
    } else if (item.getAppealStatus() == AppealStatus.ABLE) {
      builder.setButtonText(stringProvider.getString(R.string.passport_appeal_ask_action));
    }
  }

  private void applyDescription(ProfileCard.Builder builder, DocumentItem item,
      boolean isEditMode) {
    // The title appears in edit mode or for verified items; for example, an UNVERIFIED_PROFILE row
    // in view mode is NOT_VERIFIED, so it gets no title.
    if (isEditMode || item.getVerificationStatus() == DocumentItem.VerificationStatus.VERIFIED) {
      builder.setTitle(stringProvider.getString(item.getType().getNameRes()));
    }
  }

  private boolean needsInfoIcon(DocumentItem item, Profile profile, boolean isEditMode,
      DocumentVerification record) {
    DocumentItem.Type type = item.getType();
    // Driver licence rows never get the info icon, whatever the record says.
    if (type == DocumentItem.Type.DRIVER_LICENCE) return false;

    if (isEditMode) {
      // Edit mode shows the icon only when a record exists and both of its sides are NOT_VERIFIED.
      return isNotVerifiedRecord(record);
    } else {
      // && binds tighter than ||, so this reads as three alternatives, and the appeal status comes
      // from the profile's stats rather than from the item. For example, statusB ABLE shows the
      // icon even with a null record, while ADDED also needs both sides NOT_VERIFIED.
      return hasSuccessfulRecord(profile.getDocumentStatus())
          && isNotVerifiedRecord(record)
          || profile.getStats().getStatusB() == AppealStatus.ADDED
          && isNotVerifiedRecord(record)
          || profile.getStats().getStatusB() == AppealStatus.ABLE;
    }
  }

  private boolean hasSuccessfulRecord(DocumentVerification record) {
    // A null record counts as not verified.
    return record != null && record.hasVerified();
  }

  private boolean isNotVerifiedRecord(DocumentVerification record) {
    // A null record, or any status other than NOT_VERIFIED on either side, gives false.
    return record != null && record.getFrontStatus() == DocumentStatus.NOT_VERIFIED
        && record.getBackStatus() == DocumentStatus.NOT_VERIFIED;
  }

  private DocumentListItem buildSocialVerificationRow(DocumentItem item) {
    // The fixed card makes no mode or status checks; it always carries the info icon and the same
    // title and subtitle strings.
    ProfileCard viewModel = ProfileCard.builder()
        .setTitleColor(item.getType().getNameRes())
        .setPadding(R.color.colorPrimary)
        .setTitle(stringProvider.getString(R.string.profile_social_verification_title))
        .setBackgroundColor(R.color.textSecondary)
        .setSubtitle(stringProvider.getString(R.string.profile_social_verification_status))
        .setIconRes(R.drawable.ic_info)
        .build();
    return DocumentListItem.of(item, viewModel);
  }

  private DocumentListItem buildDocumentRow(DocumentItem item, Profile profile, boolean isEditMode,
      DocumentVerification record) {
    boolean itemTap = needsInfoIcon(item, profile, isEditMode, record);

    ProfileCard.Builder builder = buildRowModel(item, isEditMode, item.getType().getIconRes(),
        R.color.colorPrimary);

    // Set after buildRowModel, which never touches the icon.
    Integer iconRes = itemTap ? Integer.valueOf(R.drawable.ic_info) : null;
    builder.setIconRes(iconRes);
    // The title is applied last and only under applyDescription's condition.
    applyDescription(builder, item, isEditMode);
    return DocumentListItem.of(item, builder.build());
  }

  public DocumentListItem mapDocumentItem(DocumentItem item, Profile profile, boolean isEditMode,
      DocumentVerification record) {
    switch (item.getType()) {
      case SOCIAL_VERIFICATION:
        return buildSocialVerificationRow(item);
      case UNVERIFIED_PROFILE:
      case PASSPORT:
      case DRIVER_LICENCE:
        return buildDocumentRow(item, profile, isEditMode, record);
      default:
        // Types not listed above fall back to the item's default view model.
        return DocumentListItem.withDefaultViewModel(item);
    }
  }
}
