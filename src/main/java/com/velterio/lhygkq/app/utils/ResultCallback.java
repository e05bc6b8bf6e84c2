package com.velterio.lhygkq.app.utils;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer of an HttpUtil request: getType() tells Gson the subclass's T, onDataReceived gets
 * the parsed answer and onError a failed request, both on the main thread.
 */
public abstract class ResultCallback<T> {

    public abstract void onDataReceived(T response);

    public void onError(Exception e) {
        Log.e("ResultCallback", "request failed", e);
    }

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
