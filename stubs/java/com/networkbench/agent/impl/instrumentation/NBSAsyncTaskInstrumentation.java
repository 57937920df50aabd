/*
 * Stand-in for the NetworkBench (Tingyun) AsyncTask instrumentation: a monitoring service that is
 * not served here. It runs the task as AsyncTask.execute would.
 */
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

public class NBSAsyncTaskInstrumentation {
    @SuppressWarnings("unchecked")
    public static AsyncTask execute(AsyncTask task, Object... params) {
        return task.execute(params);
    }
}
