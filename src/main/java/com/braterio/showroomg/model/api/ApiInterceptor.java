/*
 * An OkHttp interceptor whose intercept simply proceeds with the chain's own request and returns
 * whatever the rest of the chain answers; the constructor ignores its Context.
 */
package com.braterio.showroomg.model.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sits in front of every API request of the app's client. It adds no headers, so requests pass
 * through unchanged.
 */
public final class ApiInterceptor implements Interceptor {

    public ApiInterceptor(Context context) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
