/*
 * Gson body holding one chosen tag, used as an item in QuestionResponse's choices list.
 */
package belvario.carpool.ride.share.api.question.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagRequest {
    @Expose
    @SerializedName("tag")
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
