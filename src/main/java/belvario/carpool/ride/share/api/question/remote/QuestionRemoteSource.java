/*
 * Connects domain questions to the question endpoints. Outgoing questions are mapped into a
 * SurveyResponse before posting. Incoming AuthResponse results are parsed into a paged list and
 * then mapped to domain Questions. The parser and both mappers are created once and reused for
 * every call, while the service is fetched from the ApiServiceProvider on each request.
 */
package belvario.carpool.ride.share.api.question.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.question.remote.mapping.QuestionDtoMapper;
import belvario.carpool.ride.share.api.question.remote.mapping.QuestionListParser;
import belvario.carpool.ride.share.api.question.remote.mapping.QuestionRequestMapper;
import belvario.carpool.ride.share.api.question.remote.request.SurveyResponse;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.Question;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class QuestionRemoteSource {

    private final ApiServiceProvider provider;
    private final QuestionListParser listParser;
    private final QuestionDtoMapper questionMapper;
    private final QuestionRequestMapper requestMapper;


    public QuestionRemoteSource(ApiServiceProvider apiServiceProvider) {
        this.listParser = new QuestionListParser();
        this.questionMapper = new QuestionDtoMapper();
        this.requestMapper = new QuestionRequestMapper();
        this.provider = apiServiceProvider;
    }


    /**
     * The request body is built as soon as this method is called, not on subscription, so an
     * exception in the mapper is thrown here rather than delivered as a Completable error.
     */
    public Completable postQuestions(long userId, long reviewId, List<Question> questions) {
        SurveyResponse request = requestMapper.toRequest(questions);
        // toCompletable drops the AuthResponse, so the caller learns only whether the post
        // finished or failed.
        return provider.getCarService().postQuestions(userId, reviewId, request).toCompletable();
    }


    /**
     * Each AuthResponse the service emits becomes one list of domain questions; the mapping runs
     * on whatever thread delivers the response.
     */
    public Observable<List<Question>> fetchQuestions(long userId, long reviewId) {
        return provider.getCarService().fetchQuestions(userId, reviewId)
                       .map(new Func1<AuthResponse, List<Question>>() {
                           @Override
                           public List<Question> call(AuthResponse authResponse) {
                               return toQuestions(authResponse);
                           }

                           public List<Question> toQuestions(AuthResponse authResponse) {
                               // The response's result is read as a paged list of response Questions under
                               // the key Questions.
                               ListResult<belvario.carpool.ride.share.api.question.remote.response.Question> result = listParser.parseResult(
                                       authResponse.getResult());
                               // Only the items are used and the paging part of the ListResult is
                               // dropped. mapList builds a new domain list in the same order.
                               return questionMapper.mapList(result.getItems());
                           }
                       });

    }
}
