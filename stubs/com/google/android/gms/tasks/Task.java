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

    /** Adds a completion listener. */
    public Task<T> b(e_2<T> listener) {
        if (complete)
            listener.onComplete(this);
        else
            listeners.add(listener);
        return this;
    }

    /** Completes on the main looper, failed if there is an exception. */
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

    /** The result; throws when it failed. */
    public T l() {
        if (exception != null)
            throw new RuntimeException(exception);
        return result;
    }

    /** The exception it failed with. */
    public Exception k() { return exception; }
}
