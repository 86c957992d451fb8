/* Stand-in for Google's Task, under the member names the project calls. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import M0.e_2;

public class Task<T> {
    private final List<e_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Adds a completion listener; one added once complete is told at once. */
    public Task<T> b(e_2<T> listener) {
        if (complete)
            listener.onComplete(this);
        else
            listeners.add(listener);
        return this;
    }

    /** On the main looper: completes with the result, or fails with the exception, and tells the listeners. */
    public void complete(T result, Exception exception) {
        new Handler(Looper.getMainLooper()).post(() -> {
            this.result = result;
            this.exception = exception;
            complete = true;
            listeners.forEach(listener -> listener.onComplete(this));
        });
    }

    /** Whether it succeeded. */
    public boolean o() { return complete && exception == null; }

    /** The result, null on failure. */
    public T l() { return result; }

    /** The exception it failed with. */
    public Exception k() { return exception; }
}
