// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks API); also does TaskCompletionSource's part.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Completes this task with a result (the stand-in's producers call this on the main looper). */
    public void setResult(T value) {
        finish(value, null);
    }

    /** Completes this task as failed. */
    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        result = value;
        exception = e;
        for (OnCompleteListener<T> l : listeners) post(l);
        listeners.clear();
    }

    private void post(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }

    /**
     * Ignores the activity: the real method drops the listener when that activity stops, but this
     * one still calls it.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Real tasks throw RuntimeExecutionException here.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }
}
