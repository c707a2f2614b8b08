/*
 * Retrofit calls get for each AppApi method, which takes the stock RxJava 2 adapter and wraps it.
 * The wrapper keeps the response type and changes only the stream's error: an HttpException
 * becomes an HTTP RetrofitException that holds the Retrofit instance, an IOException becomes
 * NETWORK, and anything else becomes UNEXPECTED.
 */
package com.valrinix.data.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps the RxJava 2 adapter so that every error reaches the subscriber as a RetrofitException.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return new RxCallAdapterWrapper<>(retrofit, original.get(returnType, annotations, retrofit));
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // Delegating keeps the body type the stock adapter worked out, so the Gson converter
            // still decodes the right class.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The cast means AppApi methods must return Observable; any other reactive type fails
            // here with a ClassCastException.
            return ((Observable<?>) wrapped.adapt(call))
                    .onErrorResumeNext((Throwable throwable) -> Observable.error(asRetrofitException(throwable)));
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                // Keeping the Retrofit instance lets getErrorBodyAs convert the error body with
                // the same converters.
                return RetrofitException.httpError(((HttpException) throwable).response(), retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
