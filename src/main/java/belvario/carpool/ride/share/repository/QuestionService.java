/*
 * Loads the questions for a review and user as an Observable list, and submits answers as a
 * Completable with no result value.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;

import rx.Observable;

public interface QuestionService {
    Observable<List<Question>> getQuestions(long reviewId, long userId);
    rx.Completable submitQuestions(long reviewId, long questionId, List<Question> answers);
}
