/*
 * Wraps Retrofit's RxJava 1 call adapter so that each Observable, Single or Completable an API
 * method returns gets the app's error handling. get() asks the delegate for its adapter and
 * returns one whose adapt() passes the delegate's stream to wrap(). wrap() first adds network
 * retries for GET methods, then checks each emitted value for an error envelope, and last replaces
 * any failure with the exception from unwrap(). Envelope failures travel as EnvelopeError so that
 * unwrap() can tell them apart from transport failures, which go through ApiErrorMapper.map().
 */
package belvario.carpool.ride.share.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The RxJava adapter of every API service, with the app's error handling on top: failures become
 * the app's exceptions (ApiErrorMapper), an AuthResponse carrying an "Error" fails the stream, and
 * GET requests are retried retryCount times when the connection fails.
 */
class ApiCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Builds the actual Rx streams; this class only decorates what it returns.
     */
    private final RxJavaCallAdapterFactory delegate = RxJavaCallAdapterFactory.create();
    private final ApiErrorMapper errorMapper = new ApiErrorMapper();
    private final long retryCount;

    ApiCallAdapterFactory(long retryCount) {
        this.retryCount = retryCount;
    }

    private static boolean isGet(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) return true;
        }
        return false;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        // The delegate answers null for return types that are not Rx types; returning null too
        // lets Retrofit try its next adapter factory.
        if (adapter == null) return null;
        final boolean retryable = isGet(annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return wrap(adapter.adapt(call), retryable);
            }
        };
    }

    /**
     * Fails the stream when a value is an AuthResponse with an Error member, so a 2xx answer
     * carrying an error envelope reaches subscribers as an error. Other values, and envelopes
     * without an error, pass unchanged.
     */
    private final Func1<Object, Object> checkEnvelope = new Func1<Object, Object>() {
        @Override
        public Object call(Object value) {
            if (value instanceof AuthResponse && ((AuthResponse) value).getError() != null) {
                Throwable error = errorMapper.fromEnvelope(((AuthResponse) value).getError());
                throw new EnvelopeError(error);
            }
            return value;
        }
    };

    /**
     * An EnvelopeError already holds the mapped exception, so its cause is returned as it is
     * instead of being mapped a second time.
     */
    private Throwable unwrap(Throwable error) {
        if (error instanceof EnvelopeError) return error.getCause();
        return errorMapper.map(error);
    }

    private final Func2<Integer, Throwable, Boolean> retryOnNetworkError = new Func2<Integer, Throwable, Boolean>() {
        @Override
        public Boolean call(Integer attempt, Throwable error) {
            // The attempt count starts at 1, so with retryCount 2 the first and second failures
            // are retried and the third is delivered, which makes three requests in all. Only an
            // IOException, a failed connection, is retried; HTTP errors are not.
            return attempt <= retryCount && error instanceof java.io.IOException;
        }
    };

    @SuppressWarnings("unchecked")
    private Object wrap(Object adapted, boolean retryable) {
        if (adapted instanceof Observable) {
            Observable<Object> observable = (Observable<Object>) adapted;
            // The retry comes before map and onErrorResumeNext so that it sees the raw
            // IOException; after mapping it would be a NetworkErrorException and never match.
            // Envelope errors are raised by map below it, so they are not retried either.
            if (retryable) observable = observable.retry(retryOnNetworkError);
            return observable.map(checkEnvelope).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                @Override
                public Observable<Object> call(Throwable error) {
                    return Observable.error(unwrap(error));
                }
            });
        }
        if (adapted instanceof Single) {
            Single<Object> single = (Single<Object>) adapted;
            if (retryable) single = single.retry(retryOnNetworkError);
            return single.map(checkEnvelope).onErrorResumeNext(new Func1<Throwable, Single<Object>>() {
                @Override
                public Single<Object> call(Throwable error) {
                    return Single.error(unwrap(error));
                }
            });
        }
        // A Completable emits no value, so it gets no envelope check, only retries and error
        // mapping.
        if (adapted instanceof Completable) {
            Completable completable = (Completable) adapted;
            if (retryable) completable = completable.retry(retryOnNetworkError);
            return completable.onErrorResumeNext(new Func1<Throwable, Completable>() {
                @Override
                public Completable call(Throwable error) {
                    return Completable.error(unwrap(error));
                }
            });
        }
        // Any other adapted type is returned without retries or error mapping.
        return adapted;
    }

    /**
     * Carries an error envelope's exception through map() to onErrorResumeNext.
     */
    private static final class EnvelopeError extends RuntimeException {
        EnvelopeError(Throwable cause) {
            super(cause);
        }
    }
}
