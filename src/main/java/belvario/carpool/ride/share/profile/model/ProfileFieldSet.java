/*
 * Wraps the set of ProfileField values under the Fields key; the getter returns the live set, so
 * changes made through it alter this object.
 */
package belvario.carpool.ride.share.profile.model;

import belvario.carpool.ride.share.domain.ProfileField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

public class ProfileFieldSet {
    @Expose
    @SerializedName("Fields")
    Set<ProfileField> profileFields = new HashSet<>();

    public Set<ProfileField> getProfileFields() {
        return profileFields;
    }
}
