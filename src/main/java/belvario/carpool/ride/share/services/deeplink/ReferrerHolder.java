/*
 * Passes a single referrer string from whoever publishes it to one observer, buffering it if the
 * observer subscribes later. publishReferrer emits and then completes, so later publishes are
 * ignored. hasReferrer becomes true only once an observer has actually received the value.
 */
package belvario.carpool.ride.share.services.deeplink;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.UnicastSubject;

public class ReferrerHolder {

    /**
     * UnicastSubject buffers values until its one subscriber arrives. The serialized wrapper lets
     * publish and subscribe happen on different threads.
     */
    private final Subject<String, String> subject =
            new SerializedSubject<>(UnicastSubject.<String>create());
    /**
     * Volatile, so a value set on the delivery thread is seen by hasReferrer callers on other
     * threads.
     */
    private volatile boolean referrerReceived;

    public Observable<String> observeReferrer() {
        return subject
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        markReceived(s);
                    }

                    void markReceived(String referrer) {
                        referrerReceived = true;
                    }
                })
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // UnicastSubject allows one subscriber; a second one receives an error,
                        // which this turns into an empty string. That empty string is emitted
                        // after doOnNext, so it does not set the flag.
                        return emptyOnError(throwable);
                    }

                    String emptyOnError(Throwable throwable) {
                        return "";
                    }
                });
    }

    public boolean hasReferrer() {
        return referrerReceived;
    }

    public void publishReferrer(String referrer) {
        subject.onNext(referrer);
        subject.onCompleted();
    }
}
