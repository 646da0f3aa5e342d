/*
 * Turns paging requests into Observables that each emit at most one Page. They are gated by a
 * shared LoadingState and by lastOffset, the highest offset already requested. Each method's
 * filter and side effects run when the Observable is subscribed, not when the method is called, so
 * state is read and updated at that time. Loading is started here and must be stopped elsewhere,
 * for example by LoadingSubscriber, before loadPage or loadFromOffset will emit again.
 */
package belvario.carpool.ride.share.paging;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class PagingLoader {

    /**
     * -1 means nothing has been requested since the last reset, so any offset of 0 or more passes
     * the offset > lastOffset check.
     */
    private int lastOffset = -1;

    private final LoadingState loadingState;

    public PagingLoader(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    public Observable<Page> firstPage() {
        return Observable
                .create(new Observable.OnSubscribe<Page>() {

                    @Override
                    public void call(Subscriber<? super Page> subscriber) {
                        // firstPage has no filter: it always emits offset 0 and starts loading,
                        // even while a load is running.
                        subscriber.onNext(Page.of(0));
                        subscriber.onCompleted();
                    }
                })
                .doOnNext(new Action1<Page>() {
                    @Override
                    public void call(Page page) {
                        markLoading(page);
                    }

                    private void markLoading(Page page) {
                        loadingState.startLoading();
                        // Resets the request history, so offsets already requested pass loadPage's
                        // offset check again.
                        lastOffset = -1;
                    }
                });
    }

    public Observable<Page> loadPage(final int lastVisible, final int offset) {

        return Observable
                .create(new Observable.OnSubscribe<Page>() {

                    @Override
                    public void call(Subscriber<? super Page> subscriber) {
                        subscriber.onNext(Page.of(offset));
                        subscriber.onCompleted();
                    }
                })
                .filter(new Func1<Page, Boolean>() {
                    @Override
                    public Boolean call(Page page) {
                        return shouldLoad(page);
                    }

                    // Load only when idle, not requested yet and scrolled close to the offset
                    private Boolean shouldLoad(Page nextPage) {
                        // Example: with offset 20 and lastOffset 10, lastVisible 17 passes (17 >=
                        // 20 - 3) and 16 does not. Once it passes, lastOffset becomes 20 and the
                        // same offset is rejected until firstPage resets it.
                        return loadingState.isIdle()
                                && offset > lastOffset
                                && lastVisible >= offset - 3;
                    }
                })
                .doOnNext(new Action1<Page>() {
                    @Override
                    public void call(Page page) {
                        markLoading(page);
                    }

                    private void markLoading(Page page) {
                        lastOffset = offset;
                        loadingState.startLoading();
                    }
                });
    }

    public Observable<Page> loadFromOffset(final int offset) {

        return Observable
                .create(new Observable.OnSubscribe<Page>() {
                    @Override
                    public void call(Subscriber<? super Page> subscriber) {
                        // Never moves backwards: with lastOffset 20 and offset 10, Page.of(20) is
                        // emitted.
                        subscriber.onNext(Page.of(Math.max(lastOffset, offset)));
                        subscriber.onCompleted();
                    }
                })
                .filter(new Func1<Page, Boolean>() {
                    @Override
                    public Boolean call(Page page) {
                        return shouldLoad(page);
                    }

                    private Boolean shouldLoad(Page nextPage) {
                        // Only the idle check applies here, so unlike loadPage an offset equal to
                        // lastOffset is emitted again.
                        return loadingState.isIdle();
                    }
                })
                .doOnNext(new Action1<Page>() {
                    @Override
                    public void call(Page page) {
                        markLoading(page);
                    }

                    private void markLoading(Page page) {
                        lastOffset = Math.max(lastOffset, offset);
                        loadingState.startLoading();
                    }
                });
    }
}
