/*
 * Reads question JSON with Gson. parseResult expects an object holding a Questions array plus the
 * paging fields inherited from PagedResponse, and returns them as a ListResult. parse reads the
 * whole object as a single Question.
 */
package belvario.carpool.ride.share.api.question.remote.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.question.remote.response.Question;
import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class QuestionListParser implements ResponseParser {

    private final Gson gson;

    public QuestionListParser() {
        this.gson = new Gson();
    }

    @Override
    public Object parse(JsonObject json) {
        return parseQuestionList(json);
    }

    @Override
    public ListResult<Question> parseResult(JsonObject json) {
        // JSON without a Questions key leaves the list null, and that null is passed to ListResult
        // unchanged.
        QuestionListResponse response = gson.fromJson(json, QuestionListResponse.class);
        return new ListResult<>(response.getQuestions(), response.getPaging());
    }

    /**
     * Despite its name, this reads one Question from the whole json, not a list.
     */
    public Question parseQuestionList(JsonObject json) {
        return gson.fromJson(json, Question.class);
    }

    /**
     * Serves only as a Gson target: Gson fills its questions field by reflection from the key
     * Questions.
     */
    private class QuestionListResponse extends PagedResponse {
        public List<Question> getQuestions() {
            return questions;
        }

        @Expose
        @SerializedName(value = "Questions")
        private List<Question> questions;
    }
}
