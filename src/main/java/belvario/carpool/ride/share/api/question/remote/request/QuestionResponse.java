/*
 * Gson request body for one answered question, holding the question tag and the chosen answers as
 * TagRequest items; it has only setters, so it is filled in and then serialized.
 */
package belvario.carpool.ride.share.api.question.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionResponse {
    @Expose
    @SerializedName("tag")
    private String tag;
    @Expose
    @SerializedName("choices")
    private List<TagRequest> choices;

    public void setChoices(List<TagRequest> choices) {
        this.choices = choices;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
