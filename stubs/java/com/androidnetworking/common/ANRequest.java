/*
 * Replacement for the networking helper's request (not served): the GET runs through the given
 * OkHttp client off the main thread, and the answer reaches the listener on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the GET on the given OkHttp client and answers on the main thread; an error carries only a
 * message and a cause, with no code or body to read.
 */
public class ANRequest {
    final String url;
    final Object tag;
    /**
     * This stub keeps the priority but never uses it, unlike the library, whose executor orders
     * requests by it.
     */
    final Priority priority;
    final OkHttpClient client;

    ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        tag = builder.tag;
        priority = builder.priority;
        client = builder.client;
    }

    /**
     * Runs the request: onResponse(body) on a 2xx answer, onError(error) on no answer or another status.
     */
    public void getAsString(final StringRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).get().build();
        // This stub needs setOkHttpClient to have been called, since a null client fails here,
        // unlike the library, which falls back to its own client.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new ANError("no answer", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        deliverError(new ANError("HTTP " + answer.code(), null));
                        return;
                    }
                    final String body = answer.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(new ANError("no answer", e));
                }
            }

            private void deliverError(final ANError error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        });
    }

    public static class GetRequestBuilder {
        final String url;
        Object tag;
        Priority priority;
        OkHttpClient client;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
