/*
 * Stand-in for the NetworkBench (Tingyun) marker annotation: a monitoring service that is not
 * served here.
 */
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
