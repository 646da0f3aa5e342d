/*
 * Profile fields that Gson reads and writes under the given names, such as BIRTHDAY as
 * "BirthDate".
 */
package belvario.carpool.ride.share.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum ProfileField {
    @Expose @SerializedName("Name") NAME,
    @Expose @SerializedName("Surname") SURNAME,
    @Expose @SerializedName("BirthDate") BIRTHDAY,
    @Expose @SerializedName("AvatarPath") AVATAR
}
