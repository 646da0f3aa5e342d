/*
 * Wraps an Observer, clears the shared LoadingState when an item or an error arrives, then
 * forwards the event.
 */
package belvario.carpool.ride.share.paging;

import rx.Observer;

public class LoadingSubscriber<T> implements Observer<T> {

  private final Observer<T> upstream;
  private final LoadingState loadingState;

  public LoadingSubscriber(Observer<T> upstream,
      LoadingState loadingState) {
    this.upstream = upstream;
    this.loadingState = loadingState;
  }

  @Override
  public void onCompleted() {
    // Completion is forwarded without touching the loading flag.
    upstream.onCompleted();
  }

  @Override
  public void onNext(T t) {
    // Cleared before forwarding, so the downstream observer already sees the state as idle.
    loadingState.stopLoading();
    upstream.onNext(t);
  }

  @Override
  public void onError(Throwable e) {
    loadingState.stopLoading();
    upstream.onError(e);
  }
}
