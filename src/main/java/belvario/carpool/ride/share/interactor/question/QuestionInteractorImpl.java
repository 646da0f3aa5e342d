/*
 * Wraps QuestionService calls for a trip and proposal, subscribing on an I/O scheduler and
 * delivering on the main scheduler. The answer check alone runs synchronously and uses no
 * scheduler.
 */
package belvario.carpool.ride.share.interactor.question;

import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.repository.QuestionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;

public class QuestionInteractorImpl implements QuestionInteractor {

    private final QuestionService repository;
    private final Scheduler mainScheduler;
    private final Scheduler ioScheduler;

    /**
     * Uses the Android main thread and the RxJava I/O pool; the three-argument constructor lets
     * tests pass other schedulers.
     */
    QuestionInteractorImpl(QuestionService repository) {
        this(repository, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    QuestionInteractorImpl(QuestionService repository, Scheduler mainScheduler, Scheduler ioScheduler) {
        this.repository = repository;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public Completable submitQuestion(long tripId, long proposalId, Question question) {
        // The single question goes out as a one-element list through the batch submit call.
        return repository.submitQuestions(tripId, proposalId, Collections.singletonList(question))
                .subscribeOn(ioScheduler).observeOn(mainScheduler);
    }

    @Override
    public Single<List<Boolean>> checkHasAnswers(List<Question> questions) {
        // Makes one flag per question, in input order, true when its options list is not empty. An
        // empty input yields an empty list, and a null element throws NullPointerException at call
        // time.
        List<Boolean> hasAnswers = new ArrayList<>();
        for (Question question : questions) {
            hasAnswers.add(!question.getOptions().isEmpty());
        }
        return Single.just(hasAnswers);
    }

    @Override
    public Observable<List<Question>> getTwoOptionQuestions(long tripId, long proposalId) {
        // toList emits only once the repository stream completes. Lists [A two-option, B other]
        // and [C two-option] give the caller one list, [A, C]. Each raw Func1 casts its argument
        // for a typed helper.
        return repository.getQuestions(tripId, proposalId).flatMapIterable(new Func1() {
            public Iterable<Question> toIterable(List<Question> questions) {
                return questions;
            }

            @Override
            public Object call(Object o) {
                return toIterable((List) o);
            }
        }).filter(new Func1() {
            public Boolean isTwoOptionsOneChoice(Question question) {
                return question.getType() == Question.Type.TWO_OPTIONS_ONE_CHOICE;
            }

            @Override
            public Object call(Object o) {
                return isTwoOptionsOneChoice((Question) o);
            }
        }).toList().subscribeOn(ioScheduler).observeOn(mainScheduler);
    }
}
