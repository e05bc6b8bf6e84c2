// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from the app's callers.
// It does real HTTP through okhttp3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final long DEFAULT_TIMEOUT = 10000;

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long ms) {
        this.connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        this.readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        this.writeTimeOut = ms;
        return this;
    }

    /** Blocks the calling thread until the response arrives. */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * Sends the request in the background. parseNetworkResponse runs on the OkHttp worker thread;
     * onResponse, onError and onAfter run on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final int id = 0;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        callback.onBefore(request, id);
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(mainHandler, callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        postError(mainHandler, callback, call, new IOException("Canceled!"), id);
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        postError(mainHandler, callback, call,
                                new IOException("request failed , reponse's code is : " + response.code()), id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    postError(mainHandler, callback, call, e, id);
                } finally {
                    response.body().close();
                }
            }
        });
    }

    private Call newCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            client = client.newBuilder()
                    .connectTimeout(connTimeOut > 0 ? connTimeOut : DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut > 0 ? readTimeOut : DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut > 0 ? writeTimeOut : DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client.newCall(request);
    }

    private static void postError(Handler mainHandler, final Callback callback, final Call call,
                                  final Exception e, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
