/*
 * Template for the metadata form part of an upload: buildMetadata fills shared fields (the type
 * given by the subclass, country RUS, names, and dates formatted as yyyy-MM-dd), then calls
 * addTypeSpecificFields for subclass extras. A JSONException anywhere is printed and swallowed, so
 * the part is still built from whatever fields were put before it.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import android.annotation.SuppressLint;

import belvario.carpool.ride.share.domain.ProfileDocument;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody.Part;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MetadataBuilder {

    @SuppressLint("SimpleDateFormat") private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd");

    private final String type;

    public MetadataBuilder(String type) {
        this.type = type;
    }

    /**
     * Takes epoch milliseconds and formats them in the device's default time zone, e.g. 0 gives
     * 1970-01-01 in UTC but 1969-12-31 in a zone west of it.
     */
    private String formatDate(long dateTime) {
        return DATE_FORMAT.format(new Date(dateTime));
    }

    public Part buildMetadata(ProfileDocument doc) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idDocType", type);
            jsonObject.put("country", "RUS");

            jsonObject.put("firstName", doc.name());
            jsonObject.put("middleName", doc.getPatronymic());
            jsonObject.put("lastName", doc.getSurname());
            jsonObject.put("dob", formatDate(doc.getBirthday()));
            jsonObject.put("issuedDate", formatDate(doc.getIssueDate()));

            addTypeSpecificFields(jsonObject, doc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Part.createFormData("metadata", jsonObject.toString());
    }

    protected abstract void addTypeSpecificFields(JSONObject jsonObject, ProfileDocument doc) throws JSONException;
}
