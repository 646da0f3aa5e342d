/*
 * Builds the SurveyResponse body for posting answers. Each domain Question becomes a
 * QuestionResponse tagged with its code, and each of its options becomes a TagRequest carrying the
 * option's display name.
 */
package belvario.carpool.ride.share.api.question.remote.mapping;

import belvario.carpool.ride.share.api.question.remote.request.QuestionResponse;
import belvario.carpool.ride.share.api.question.remote.request.SurveyResponse;
import belvario.carpool.ride.share.api.question.remote.request.TagRequest;
import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.SelectableOption;

import java.util.ArrayList;
import java.util.List;

public class QuestionRequestMapper {


    private List<TagRequest> toQuestionRequestOptions(List<SelectableOption> options) {
        List<TagRequest> tags = new ArrayList<>();
        // Every option in the list is copied in order, with no filtering by selection. A null
        // options list throws NullPointerException when iterated.
        for (SelectableOption option : options) {
            TagRequest request = new TagRequest();
            request.setTag(option.getDisplayName());
            tags.add(request);
        }


        return tags;
    }

    private QuestionResponse toQuestionRequest(Question question) {
        QuestionResponse request = new QuestionResponse();
        request.setTag(question.getCode());
        request.setChoices(toQuestionRequestOptions(question.getOptions()));
        return request;
    }

    public SurveyResponse toRequest(List<Question> questions) {
        SurveyResponse response = new SurveyResponse();
        // Output order follows input order; an empty input gives a SurveyResponse with an empty
        // question list.
        List<QuestionResponse> questionRequests = new ArrayList<>();
        for (Question q : questions) {
            questionRequests.add(toQuestionRequest(q));
        }
        response.setQuestions(questionRequests);
        return response;
    }

}
