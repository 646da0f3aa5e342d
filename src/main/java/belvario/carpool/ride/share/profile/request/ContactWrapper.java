/*
 * Builds a request body that nests a type and a value under a Contact key, so new
 * ContactWrapper("a", "b") serialises to {"Contact":{"Type":"a","Value":"b"}}.
 */
package belvario.carpool.ride.share.profile.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactWrapper {

    @Expose
    @SerializedName("Contact")
    private final ContactDetails contact;

    public ContactWrapper(String type, String value) {
        this.contact = new ContactDetails(type, value);
    }

    /**
     * This is an inner, non-static class, so each instance holds a hidden reference to its
     * wrapper; Gson skips that synthetic field.
     */
    private class ContactDetails {

        @Expose
        @SerializedName("Type")
        private final String type;
        @Expose
        @SerializedName("Value")
        private final String value;

        public ContactDetails(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}
