/*
 * Builds one warning sentence naming the profile fields affected by a passport check.
 * formatAffectedFields turns each field into a lowercased label through fieldLabel and drops
 * fields that yield no label. It then joins the remaining labels with the comma delimiter resource
 * and inserts the joined text into the affected-field warning string. All text comes from the
 * injected ResourceProvider.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import android.text.TextUtils;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AffectedFieldsFormatter {
    private final ResourceProvider resources;

    public AffectedFieldsFormatter(final ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Only NAME, SURNAME, AVATAR and BIRTHDAY have labels; any other field yields an empty string,
     * which the caller filters out. toLowerCase without a Locale uses the device default locale.
     */
    private String fieldLabel(final ProfileField field) {
        final String label;
        switch (field) {
            case NAME:
                label = resources.getString(R.string.profile_edit_name);
                break;
            case SURNAME:
                label = resources.getString(R.string.profile_edit_surname);
                break;
            case AVATAR:
                label = resources.getString(R.string.avatar);
                break;
            case BIRTHDAY:
                label = resources.getString(R.string.profile_edit_birthday_hint);
                break;
            default:
                label = "";
                break;
        }

        return label.toLowerCase();
    }

    /**
     * Joins the lower-cased labels of the given fields and puts them into the
     * affected-fields warning message.
     *
     * @param fields Set of {@link ProfileField} to convert to string.
     * @return Warning message containing the joined field labels.
     */
    public String formatAffectedFields(final Set<ProfileField> fields) {
        final List<String> names = new ArrayList<>();
        // Labels come out in the iteration order of the given set, so a set with no defined order
        // gives no fixed label order.
        for (final ProfileField field : fields) {
            final String label = fieldLabel(field);
            if (!StringUtils.isNullOrEmpty(label)) {
                names.add(label);
            }
        }

        // An empty set, or one with only unlabelled fields, joins to an empty string that is still
        // placed in the message. For example, {NAME, AVATAR} gives the two lowercased labels
        // separated by the delimiter string.
        final String fieldsNames = TextUtils
                .join(
                        resources.getString(R.string.comma_delimiter),
                        names
                );

        return resources
                .getString(
                        R.string.passport_validation_affected_field_warning_message,
                        fieldsNames
                );
    }
}
