/*
 * Replacement for the networking helper's request (not served): the GET runs through the given
 * OkHttp client off the main thread, and the answer reaches the listener on the main thread.
 */
package c.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class j {
    final String url;
    final Object tag;
    final o priority;
    final OkHttpClient client;

    j(a_2 builder) {
        url = builder.url;
        tag = builder.tag;
        priority = builder.priority;
        client = builder.client;
    }

    /**
     * Runs the request: p.a(body) on a 2xx answer, p.a(error) on no answer or another status.
     */
    public void a(final c.b.e.p listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new c.b.c.a_2("no answer", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        deliverError(new c.b.c.a_2("HTTP " + answer.code(), null));
                        return;
                    }
                    final String body = answer.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(new c.b.c.a_2("no answer", e));
                }
            }

            private void deliverError(final c.b.c.a_2 error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(error);
                    }
                });
            }
        });
    }

    public static class a_2 {
        final String url;
        Object tag;
        o priority;
        OkHttpClient client;

        public a_2(String url) {
            this.url = url;
        }

        public a_2 a(Object tag) {
            this.tag = tag;
            return this;
        }

        public a_2 a(o priority) {
            this.priority = priority;
            return this;
        }

        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public j a() {
            return new j(this);
        }
    }
}
