/*
 * Stand-in for the NetworkBench (Tingyun) trace marker interface: a monitoring service that is not
 * served here.
 */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
