/*
 * Each built request sends one OkHttp GET and answers its listener on the main thread. Unlike the
 * library, a failed reply gives only a message, with no error code or body.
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

/*
 * Stand-in for the Fast Android Networking library (not served here): the real GET through OkHttp, off the
 * main thread, answered on it.
 */
public class ANRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public void getAsString(StringRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainThread.post(() -> listener.onError(new ANError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    mainThread.post(() -> listener.onResponse(body));
                } else {
                    mainThread.post(() -> listener.onError(new ANError("HTTP " + response.code() + " from " + url)));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** All requests run at once here. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
