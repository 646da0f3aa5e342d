package belvario.carpool.ride.share.base;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.exceptions.ErrorDispatcher;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

import rx.c_2;
import rx.d_2;
import rx.g;
import rx.j;

/**
 * Base presenter with simple lifecycle management
 */
public abstract class BasePresenter implements Lifecycle {

  private final ExceptionHandler errorHandler;
  private final ErrorDispatcher errorDispatcher;

  private final rx.e.b subscriptions = new rx.e.b();
  /**
   * Cleared by the first callback of any busy-wrapped call and set again by its other two. While
   * it is false, the run and subscribe methods drop new work silently.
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
   * Unlike subscribeCompletable, this result is not added to subscriptions, so onStop does not
   * cancel it.
   */
  protected void runCompletable(rx.a_2 completable, rx.functions.a_2 onComplete,
                                rx.functions.b<Throwable> onError) {
    // While busy, the request is dropped, not queued, and neither callback ever fires.
    if (active) {
      completable.a(completableBusyTransformer()).a(onComplete, onError);
    }
  }

  protected void subscribeCompletable(rx.a_2 completable, rx.functions.a_2 onComplete,
                                      rx.functions.b<Throwable> onError) {
    if (active) {
      addSubscription(completable.a(completableBusyTransformer()).a(onComplete, onError));
    }
  }

  protected <T> void subscribeObservable(c_2<T> observable, d_2<T> subscriber) {
    if (active) {
      addSubscription(observable.a(observableBusyTransformer()).b(subscriber));
    }
  }

  protected <T> void subscribeSingle(g<T> single, d_2<T> subscriber) {
    if (active) {
      addSubscription(single.a(singleBusyTransformer()).b(subscriber));
    }
  }

  /**
   * Anything added here is dropped when onStop clears the subscriptions.
   */
  public void addSubscription(j subscription) {
    subscriptions.e(subscription);
  }

  protected void removeSubscription(j subscription) {
    subscriptions.h(subscription);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Inner classes
  ///////////////////////////////////////////////////////////////////////////

  public class ErrorAction implements rx.functions.b<Throwable> {

    private ExceptionHandler errorHandler;

    /**
     * Uses the presenter's own handler. Pass another one, such as an AuthErrorHandler, to
     * intercept specific errors.
     */
    public ErrorAction() {
      this(BasePresenter.this.errorHandler);
    }

    public ErrorAction(ExceptionHandler errorHandler) {
      this.errorHandler = errorHandler;
    }

    protected void onErrorHook() {
      // Empty
    }

    @Override
    public void aw(Throwable throwable) {
      handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
      reportError(throwable);
    }

    /**
     * The order is log, then hook, then dispatch, so the hook runs before any handler reacts.
     */
    public final void reportError(Throwable throwable) {
      Log.e("BasePresenter", "onError", throwable);
      onErrorHook();
      errorDispatcher.dispatch(errorHandler, throwable);
    }

  }


  /**
   * Subscriber base whose errors go through ErrorAction. Completion and items are ignored unless
   * overridden.
   */
  public abstract class ObservablePresenter<T> extends ErrorAction implements d_2<T> {

    public ObservablePresenter() {
      super();
    }

    public ObservablePresenter(ExceptionHandler exceptionHandler) {
      super(exceptionHandler);
    }

    @Override
    public void Xs() {
      // Empty
    }

    @Override
    public void ax(T t) {
      // Empty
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

  @Override
  public void onStop() {
    // Drops every subscription added through addSubscription, so work started earlier must be
    // started again after the next onStart.
    clearSubscriptions();
  }

  @Override
  public void onFinish() {
    // Empty
  }

  ///////////////////////////////////////////////////////////////////////////
  // Transformers
  ///////////////////////////////////////////////////////////////////////////

  private <T> c_2.c<T, T> observableBusyTransformer() {
    // Same busy-flag rule as the single and completable variants: the first callback clears
    // active, and the other two set it back.
    return new c_2.c<T, T>() {
      @Override
      public c_2<T> av(c_2<T> observable) {
        return observable
                .f(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = false;
                  }
                })
                .g(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                .h(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

  private <T> g.b<T, T> singleBusyTransformer() {
    return new g.b<T, T>() {
      @Override
      public g<T> av(g<T> single) {
        return single
                .j(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = false;
                  }
                })
                .l(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                .k(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

  /**
   * Here the first callback receives a j instead of running a plain action, but it still only
   * clears active.
   */
  private rx.a_2.c completableBusyTransformer() {
    return new rx.a_2.c() {
      @Override
      public rx.a_2 av(rx.a_2 completable) {
        return completable
                .b(new rx.functions.b<j>() {
                  @Override
                  public void aw(j subscription) {
                    active = false;
                  }
                })
                .d(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                .c(new rx.functions.a_2() {
                  @Override
                  public void pG() {
                    active = true;
                  }
                })
                ;
      }
    };
  }

}
