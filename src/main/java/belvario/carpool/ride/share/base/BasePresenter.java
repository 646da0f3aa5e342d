/*
 * Base presenter that ties RxJava work to a screen lifecycle and routes errors to an
 * ExceptionHandler. The subscribe and run helpers wrap each stream in a busy transformer that
 * clears the active flag while the stream runs. The helpers do nothing while the flag is clear, so
 * at most one gated operation is in flight and extra calls are dropped, not queued. Tracked
 * subscriptions live in one CompositeSubscription that onStop clears. ErrorAction and
 * ObservablePresenter log a failure and pass it, together with a handler, to an ErrorDispatcher.
 */
package belvario.carpool.ride.share.base;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.exceptions.ErrorDispatcher;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscription;

/**
 * Base presenter with simple lifecycle management
 */
public abstract class BasePresenter implements Lifecycle {

  private final ExceptionHandler errorHandler;
  private final ErrorDispatcher errorDispatcher;

  /**
   * Cleared in onStop rather than unsubscribed as a whole, so it still accepts new subscriptions
   * after the next start.
   */
  private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  /**
   * False while a gated stream is subscribed; reset on terminate or on unsubscribe, including the
   * unsubscribe done by clearSubscriptions.
   */
  private boolean active = true;

  public BasePresenter(ExceptionHandler exceptionHandler) {
    errorHandler = exceptionHandler;
    errorDispatcher = new ErrorDispatcher();
  }

  protected ExceptionHandler getErrorHandler() {
    return errorHandler;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Subscription management
  ///////////////////////////////////////////////////////////////////////////

  protected void clearSubscriptions() {
    subscriptions.clear();
  }

  /**
   * Uses the same busy gate as the other helpers, but the subscription is not tracked, so onStop
   * does not cancel it.
   */
  protected void runCompletable(rx.Completable completable, rx.functions.Action0 onComplete,
                                rx.functions.Action1<Throwable> onError) {
    if (active) {
      completable.compose(completableBusyTransformer()).subscribe(onComplete, onError);
    }
  }

  protected void subscribeCompletable(rx.Completable completable, rx.functions.Action0 onComplete,
                                      rx.functions.Action1<Throwable> onError) {
    if (active) {
      addSubscription(completable.compose(completableBusyTransformer()).subscribe(onComplete, onError));
    }
  }

  /**
   * Skipped entirely while busy: the stream is never subscribed and the subscriber gets no
   * callback.
   */
  protected <T> void subscribeObservable(Observable<T> observable, Observer<T> subscriber) {
    if (active) {
      addSubscription(observable.compose(observableBusyTransformer()).subscribe(subscriber));
    }
  }

  protected <T> void subscribeSingle(Single<T> single, Observer<T> subscriber) {
    if (active) {
      addSubscription(single.compose(singleBusyTransformer()).subscribe(subscriber));
    }
  }

  /**
   * Not gated by active; checkAuth in AuthPresenter relies on this to subscribe while a gated
   * operation runs.
   */
  public void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  /**
   * CompositeSubscription.remove also unsubscribes the removed subscription, which resets active
   * if it was a gated stream.
   */
  protected void removeSubscription(Subscription subscription) {
    subscriptions.remove(subscription);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Inner classes
  ///////////////////////////////////////////////////////////////////////////

  public class ErrorAction implements rx.functions.Action1<Throwable> {

    /**
     * Handler the failure is dispatched with; the no-argument constructor uses the presenter's own
     * handler.
     */
    private ExceptionHandler errorHandler;

    public ErrorAction() {
      this(BasePresenter.this.errorHandler);
    }

    public ErrorAction(ExceptionHandler errorHandler) {
      this.errorHandler = errorHandler;
    }

    /**
     * Runs after logging and before dispatch; subclasses override it to react to a failure.
     */
    protected void onErrorHook() {
      // Empty
    }

    @Override
    public void call(Throwable throwable) {
      handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
      reportError(throwable);
    }

    /**
     * Order: log under the BasePresenter tag, run the hook, then hand the handler and the error to
     * the dispatcher.
     */
    public final void reportError(Throwable throwable) {
      Log.e("BasePresenter", "onError", throwable);
      onErrorHook();
      errorDispatcher.dispatch(errorHandler, throwable);
    }

  }


  /**
   * Observer that ignores values and completion by default and sends errors down the ErrorAction
   * path; subclasses override onNext or onCompleted as needed.
   */
  public abstract class ObservablePresenter<T> extends ErrorAction implements Observer<T> {

    public ObservablePresenter() {
      super();
    }

    public ObservablePresenter(ExceptionHandler exceptionHandler) {
      super(exceptionHandler);
    }

    @Override
    public void onCompleted() {
      // Empty
    }

    @Override
    public void onNext(T t) {
      // Empty
    }

    @Override
    public void onError(Throwable throwable) {
      call(throwable);
    }

  }


  ///////////////////////////////////////////////////////////////////////////
  // Lifecycle callbacks
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public void onCreate(Bundle savedState) {
    // Empty
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    // Empty
  }

  @Override
  public void onStart() {
    // Empty
  }

  /**
   * Cancels tracked work; the resulting unsubscribe resets active, so the next start can subscribe
   * again.
   */
  @Override
  public void onStop() {
    clearSubscriptions();
  }

  @Override
  public void onFinish() {
    // Empty
  }

  ///////////////////////////////////////////////////////////////////////////
  // Transformers
  ///////////////////////////////////////////////////////////////////////////

  private <T> Observable.Transformer<T, T> observableBusyTransformer() {
    // doOnTerminate runs before the subscriber sees onCompleted or onError, so a gated call made
    // from those callbacks is accepted.
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        return observable
                .doOnSubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = false;
                  }
                })
                .doOnTerminate(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                .doOnUnsubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

  /**
   * Uses doAfterTerminate, so active is still false inside the subscriber's success or error
   * callback, and a gated call made there is skipped.
   */
  private <T> Single.Transformer<T, T> singleBusyTransformer() {
    return new Single.Transformer<T, T>() {
      @Override
      public Single<T> call(Single<T> single) {
        return single
                .doOnSubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = false;
                  }
                })
                .doAfterTerminate(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                .doOnUnsubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

  /**
   * Completable's doOnSubscribe receives the Subscription, hence an Action1 here instead of an
   * Action0.
   */
  private rx.Completable.Transformer completableBusyTransformer() {
    return new rx.Completable.Transformer() {
      @Override
      public rx.Completable call(rx.Completable completable) {
        return completable
                .doOnSubscribe(new rx.functions.Action1<Subscription>() {
                  @Override
                  public void call(Subscription subscription) {
                    active = false;
                  }
                })
                .doOnTerminate(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                .doOnUnsubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

}
