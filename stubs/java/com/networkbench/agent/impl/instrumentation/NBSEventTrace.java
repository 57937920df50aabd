/*
 * Stand-in for the NetworkBench (Tingyun) click tracing: a monitoring service that is not served
 * here. Clicks are not recorded.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTrace {
    public static void onClickEvent(View view) {
    }
}
