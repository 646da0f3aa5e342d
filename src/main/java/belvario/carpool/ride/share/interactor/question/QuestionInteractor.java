/*
 * Declares the question operations: sending one question for a trip and proposal, checking which
 * questions have options, and fetching only the two-option questions.
 */
package belvario.carpool.ride.share.interactor.question;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface QuestionInteractor {

    Completable submitQuestion(long tripId, long proposalId, Question question);

    Single<List<Boolean>> checkHasAnswers(List<Question> questions);

    Observable<List<Question>> getTwoOptionQuestions(long tripId, long proposalId);
}
