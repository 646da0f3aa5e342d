/*
 * Serves a review's questions from an in-memory QuestionCache and falls back to the server when
 * the cache has none, storing the fetched list before emitting it. Submitted answers go straight
 * to the server and do not touch the cache. The cache and the remote source are created in the
 * constructor and last as long as the repository.
 */
package belvario.carpool.ride.share.api.question.repository;

import belvario.carpool.ride.share.api.question.cache.QuestionCache;
import belvario.carpool.ride.share.api.question.remote.QuestionRemoteSource;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.repository.QuestionService;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class QuestionRepository implements QuestionService {

    private final QuestionRemoteSource remoteSource;
    private final QuestionCache cache;

    public QuestionRepository(ApiServiceProvider apiServiceProvider) {
        this.remoteSource = new QuestionRemoteSource(apiServiceProvider);
        this.cache = new QuestionCache();
    }

    /**
     * Each list fetched from the server passes through cache.put, which stores it under reviewId
     * and re-emits the same list, so the caller receives the data only after it has been cached.
     */
    private Observable<List<Question>> loadQuestionsFromRemote(final long userId, final long reviewId) {
        return remoteSource.fetchQuestions(userId, reviewId)
                           .flatMap(new Func1<List<Question>, Observable<List<Question>>>() {
                               @Override
                               public Observable<List<Question>> call(List<Question> questions) {
                                   return cacheQuestions(questions);
                               }

                               public Observable<List<Question>> cacheQuestions(List<Question> questions) {
                                   return cache.put(reviewId, questions).toObservable();
                               }
                           });
    }


    @Override
    public Completable submitQuestions(long userId, long reviewId, List<Question> questions) {
        // Posting neither updates nor clears the cache, so a later getQuestions for the same
        // review can still return the list cached before submission.
        return remoteSource.postQuestions(userId, reviewId, questions);
    }


    @Override
    public Observable<List<Question>> getQuestions(final long userId, final long reviewId) {
        // Serve cached questions when there are any, otherwise load them from the server
        return cache.get(userId, reviewId).flatMap(new Func1<List<Question>, Observable<List<Question>>>() {
            @Override
            public Observable<List<Question>> call(List<Question> questions) {
                return resolveQuestions(questions);
            }

            public Observable<List<Question>> resolveQuestions(List<Question> cachedQuestions) {
                // A null entry and an empty list both count as a miss. For example, if review 7
                // was cached with zero questions, every call goes to the server again.
                if (cachedQuestions != null && !cachedQuestions.isEmpty()) {
                    return Observable.just(cachedQuestions);
                }
                // userId is used only in the remote request. The cache lookup ignores it, so a
                // list loaded for one user is returned to any user asking for the same review id.
                return loadQuestionsFromRemote(userId, reviewId);
            }
        });
    }
}
