/*
 * Gson request body that puts the answered questions under the "questions" key; it has only a
 * setter, so it is built and serialized but never read back.
 */
package belvario.carpool.ride.share.api.question.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyResponse {
    @Expose
    @SerializedName("questions")
    private List<QuestionResponse> questions;

    public void setQuestions(List<QuestionResponse> questions) {
        this.questions = questions;
    }

}
