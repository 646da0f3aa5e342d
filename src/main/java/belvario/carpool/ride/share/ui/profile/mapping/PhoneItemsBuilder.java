/*
 * Builds a profile's phone rows: one main row, one row per PHONE contact, and in edit mode a
 * trailing empty row for adding a number. Whether the main row is masked, and its status, both
 * depend on whether profile.getEmail() is empty. Every number passes through formatPhoneNumber,
 * which returns an empty string rather than null.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.util.PhoneFormatter;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneItemsBuilder implements SocialItemsSource {

  // Falls back to the masked number when no full number is known.
  private String formatPhone(Profile profile) {
    return formatPhoneNumber(phoneIsMasked(profile) ? profile.getPhone() : profile.getEmail());
  }

  private SocialItem.Status phoneStatus(Profile profile) {
    SocialItem.Status status;
    // isVerified wins; otherwise an empty getEmail() value gives NONE and a present one gives
    // NOT_VERIFIED.
    if (profile.isVerified()) {
      status = SocialItem.Status.VERIFIED;
    } else if (StringUtils.isNullOrEmpty(profile.getEmail())) {
      status = SocialItem.Status.NONE;
    } else {
      status = SocialItem.Status.NOT_VERIFIED;
    }
    return status;
  }

  /**
   * True when getEmail() is null or empty, which makes formatPhone read getPhone() and makes view
   * mode build a MASKED_PHONE row.
   */
  private boolean phoneIsMasked(Profile profile) {
    return StringUtils.isNullOrEmpty(profile.getEmail());
  }

  private String formatPhoneNumber(String phoneNumber) {
    // Null or empty input becomes "", so callers can test the result for emptiness without a null
    // check.
    if (StringUtils.isNullOrEmpty(phoneNumber)) {
      phoneNumber = "";
    } else {
      phoneNumber = PhoneFormatter.format(phoneNumber);
    }
    return phoneNumber;
  }

  @Override public List<SocialItem> mapSocialItems(Profile profile, boolean isEditMode) {
    List<SocialItem> socialItems = new ArrayList<>();

    // Edit mode always adds the main row, even with an empty number, and passes false for the
    // boolean flag.
    if (isEditMode) {
      SocialItem phoneItem =
          SocialItem.create(SocialItem.Data.MAIN_PHONE, formatPhone(profile), false,
              phoneStatus(profile));

      socialItems.add(phoneItem);
    } else {
      String phoneNumber = formatPhone(profile);
      // View mode skips the main row when no number is known. Multiple phones take precedence and
      // give MAIN_PHONE; otherwise a masked number gives MASKED_PHONE with flag false, and any
      // other number gives PHONE.
      if (!StringUtils.isNullOrEmpty(phoneNumber)) {
        SocialItem phoneItem;
        if (profile.hasMultiplePhones()) {
          phoneItem =
              SocialItem.create(SocialItem.Data.MAIN_PHONE, phoneNumber, true, phoneStatus(profile));
        } else if (phoneIsMasked(profile)) {
          phoneItem = SocialItem.create(SocialItem.Data.MASKED_PHONE, phoneNumber, false,
              phoneStatus(profile));
        } else {
          phoneItem = SocialItem.create(SocialItem.Data.PHONE, phoneNumber, true,
              phoneStatus(profile));
        }

        socialItems.add(phoneItem);
      }
    }

    for (Contact contact : profile.getContacts()) {
      // Only PHONE contacts become rows; each is VERIFIED, keeps its contact id, and gets a flag
      // that is the inverse of edit mode.
      if (contact.getType().equals(Contact.Type.PHONE)) {
        SocialItem item =
            SocialItem.createWithTime(SocialItem.Data.EXTRA_PHONE, formatPhoneNumber(contact.value()),
                !isEditMode, SocialItem.Status.VERIFIED, contact.getId());
        socialItems.add(item);
      }
    }

    // The add row is appended last, and only when the profile does not already have multiple
    // phones.
    if (isEditMode && !profile.hasMultiplePhones()) {
      socialItems.add(SocialItem.create(SocialItem.Data.EXTRA_PHONE, "", false,
          SocialItem.Status.ADD));
    }

    return socialItems;
  }
}
