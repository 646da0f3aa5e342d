package belvario.carpool.ride.share.api.question.cache;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.c_2;
import rx.g;

/**
 * In-memory store of question lists keyed by review id only.
 */
public class QuestionCache {

    private final ConcurrentMap<Long, List<Question>> questionsByReview;


    public QuestionCache() {
        this.questionsByReview = new ConcurrentHashMap<>();
    }

    public g<List<Question>> put(final long reviewId, final List<Question> questions) {
        return g.h(new rx.functions.c<g<List<Question>>>() {
            @Override
            public g<List<Question>> call() {
                return storeQuestions();
            }

            public g<List<Question>> storeQuestions() {
                // This replaces any earlier list for the same review. ConcurrentHashMap rejects
                // null values, so a null list throws NullPointerException here.
                questionsByReview.put(reviewId, questions);
                return g.bV(questions);
            }
        });
    }


    /**
     * userId takes no part in the lookup. Two users asking about one review get the same entry.
     */
    public c_2<List<Question>> get(long userId, final long reviewId) {
        return c_2.b(new rx.functions.c<c_2<List<Question>>>() {
            @Override
            public c_2<List<Question>> call() {
                return readQuestions();
            }

            public c_2<List<Question>> readQuestions() {
                // An unknown review yields null, which getQuestions treats as a miss.
                return c_2.bT(questionsByReview.get(reviewId));
            }
        });
    }
}
