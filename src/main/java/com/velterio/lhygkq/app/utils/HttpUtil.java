/*
 * Sends HTTP requests through OkHttpUtils, parses each response body with Gson into the Type that
 * ResultCallback.getType() supplies, and hands the result to onDataReceived; request failures go
 * to onError. GET can block the caller or run asynchronously, and it strips the "**YGKJ" and
 * "YGKJ##" markers before parsing, which the POST variants do not. post() first obtains a token
 * from TokenUtil and builds the request only inside that listener, while the other POST variants
 * send at once. Every POST is tagged with obj so cancelTag(obj) can cancel it, and upload paths
 * become multipart parts under fixed field names.
 */
package com.velterio.lhygkq.app.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HttpUtil {

    /**
     * Cancels requests whose tag equals tag; every POST method below uses its obj argument as the
     * tag, so passing that same obj cancels them.
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
    /**
     * When isSync is true the call runs on the calling thread and the parsed result is delivered
     * before this method returns; when false the call is queued, this method returns at once and
     * OkHttpUtils invokes the callback later.
     */
    public static void get(Object obj, boolean isSync, String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        GetBuilder builder = OkHttpUtils.get().url(url);
        RequestCall requestCall = builder.build();
        //同步调用
        if (isSync) {
            try {
                // Connect, read and write timeouts are 200000 ms (200 s) each, and execute()
                // blocks until the body arrives, so this branch must not run on the Android main
                // thread.
                Response response = requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute();
                // Both markers are removed wherever they appear, e.g. **YGKJ{"a":1}YGKJ## becomes
                // {"a":1}, which Gson can then parse.
                String payload = response
                        .body().string().replace("**YGKJ", "").replace("YGKJ##", "");
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                // The callback picks the target type, and Gson's result is passed on as a plain
                // Object, so the callback must cast it to the same type it reported.
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            } catch (IOException e) {
                callback.onError(e);
                e.printStackTrace();
            }
        } else {//异步调用
            requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(String payload, int id) {
                    payload = payload.replace("**YGKJ", "").replace("YGKJ##", "");
                    Gson gson = new GsonBuilder()
                            .serializeNulls().create();
                    Object t = gson.fromJson(payload, callback.getType());
                    callback.onDataReceived(t);
                }
            });
        }
    }
    /**
     * Returns before anything is sent: TokenUtil.getToken runs first, and the request is built and
     * queued only when onResult supplies the token, so the X-Access-Token header carries the value
     * that listener received.
     */
    public static void post(final Object obj, final String url, final Map<String, String> params, final ResultCallback callback) {
        TokenUtil.getToken(new TokenUtil.OnTokenListener() {
            @Override
            public void onResult(String token) {
                Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
                PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
                builder.addHeader("X-Access-Token",token);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.addParams(entry.getKey(), entry.getValue());
                    }
                }
                RequestCall requestCall = builder.build();
                requestCall.execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String payload, int id) {
                        Gson gson = new GsonBuilder()
                                .serializeNulls().create();
                        // Unlike get(), the body is parsed as it arrives, without removing the
                        // **YGKJ / YGKJ## markers.
                        Object t = gson.fromJson(payload, callback.getType());
                        callback.onDataReceived(t);
                    }
                });
            }
        });
    }

    /**
     * Form POST that sends no token header; it sets Referer to "mobile" instead and logs only the
     * URL, not the params.
     */
    public static void postLogin(final Object obj, final String url, final Map<String, String> params, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        builder.addHeader("Referer", "mobile");
        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String payload, int id) {
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            }
        });
    }


    /**
     * Each path in files is wrapped in new File(path) and attached as a part named "file", with
     * the last path segment as its file name; an empty array sends only the form fields, and a
     * null array throws when the loop reads it.
     */
    public static void postFiles(final Object obj, final String url, final Map<String, String> params, final String[] files, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String file : files) {
            File f1 = new File(file);
            builder.addFile("file", f1.getName(), f1);
        }

        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String payload, int id) {
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            }
        });
    }

    /**
     * Works like postFiles but with two groups: paths in files go under the part name "file" and
     * paths in files1 under "file1"; both arrays must be non-null, and either may be empty.
     */
    public static void postFilesOne(final Object obj, final String url, final Map<String, String> params, final String[] files, final String[] files1, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String file : files) {
            File f1 = new File(file);
            builder.addFile("file", f1.getName(), f1);
        }
        for (String file1 : files1) {
            File f2 = new File(file1);
            builder.addFile("file1", f2.getName(), f2);
        }

        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String payload, int id) {
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            }
        });
    }
    /**
     * Sends at most one image under the part name "touxiang" (skipped when file is null) plus
     * every path in files under "file"; files must be non-null, and unlike the other senders this
     * method logs nothing.
     */
    public static void postAvatar(final Object obj, final String url, final Map<String, String> params, final String file,final String[] files, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (file != null){
                File f1 = new File(file);
                builder.addFile("touxiang", f1.getName(), f1);
        }
        for (String file1 : files) {
            File f2 = new File(file1);
            builder.addFile("file", f2.getName(), f2);
        }

        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String payload, int id) {
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            }
        });
    }
    /**
     * Sends a non-null file under the part name "file"; when file is null only the form fields are
     * posted.
     */
    public static void postVideo(final Object obj, final String url, final Map<String, String> params, final String file, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(obj);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (file != null){
            File f1 = new File(file);
            builder.addFile("file", f1.getName(), f1);
        }

        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String payload, int id) {
                Gson gson = new GsonBuilder()
                        .serializeNulls().create();
                Object t = gson.fromJson(payload, callback.getType());
                callback.onDataReceived(t);
            }
        });

    }

    /**
     * Builds the string used in the log lines: null gives "", and {a=1, b=2} gives "a=1&b=2" in
     * the map's iteration order, with keys and values not URL-encoded.
     */
    public static String format(Map<String, String> params) {
        if (params == null) {
            return "";
        }

        StringBuilder slb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (slb.length() > 0) {
                slb.append("&");
            }
            slb.append(entry.getKey());
            slb.append("=");
            slb.append(entry.getValue());
        }
        return slb.toString();
    }

}
