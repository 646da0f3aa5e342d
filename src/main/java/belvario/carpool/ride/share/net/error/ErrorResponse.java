/*
 * Gson model of a server error object, read from the JSON keys IsImportant, Code and Message. Only
 * the code can be set after parsing, and importance stays false when its key is absent.
 */
package belvario.carpool.ride.share.net.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose @SerializedName("IsImportant") private boolean important;
    @Expose @SerializedName("Code") private String code;
    @Expose @SerializedName("Message") private String message;
    
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isImportant() {
        return important;
    }

    public String getCode() {
        return code;
    }
}
