/*
 * RxJava error action: call casts its argument to Throwable and hands it to handleError.
 */
package belvario.carpool.ride.share.util;

import rx.functions.Action1;

public class ErrorHandler implements Action1 {

    @Override
    public void call(Object t) {
        handleError((Throwable) t);
    }

    public void handleError(Throwable throwable) {

    }

}
