/*
 * Keeps question lists in memory keyed by review id. Writes and reads are exposed as deferred Rx
 * sources, so the map is touched only when they are subscribed. The concurrent map lets puts and
 * gets run on different threads.
 */
package belvario.carpool.ride.share.api.question.cache;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Observable;
import rx.Single;

public class QuestionCache {

    private final ConcurrentMap<Long, List<Question>> questionsByReview;


    public QuestionCache() {
        this.questionsByReview = new ConcurrentHashMap<>();
    }

    public Single<List<Question>> put(final long reviewId, final List<Question> questions) {
        // Nothing is stored until the returned Single is subscribed. Each subscription stores the
        // list again and replaces any earlier entry for reviewId.
        return Single.defer(new rx.functions.Func0<Single<List<Question>>>() {
            @Override
            public Single<List<Question>> call() {
                return storeQuestions();
            }

            public Single<List<Question>> storeQuestions() {
                questionsByReview.put(reviewId, questions);
                return Single.just(questions);
            }
        });
    }


    /**
     * userId plays no part in the lookup, so all users share the entry for a given review id.
     */
    public Observable<List<Question>> get(long userId, final long reviewId) {
        return Observable.defer(new rx.functions.Func0<Observable<List<Question>>>() {
            @Override
            public Observable<List<Question>> call() {
                return readQuestions();
            }

            public Observable<List<Question>> readQuestions() {
                // A review with no entry yields null, which Observable.just emits as an item;
                // QuestionRepository treats that null as a cache miss.
                return Observable.just(questionsByReview.get(reviewId));
            }
        });
    }
}
