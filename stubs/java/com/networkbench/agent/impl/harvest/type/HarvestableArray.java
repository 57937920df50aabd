/*
 * Stand-in for the NetworkBench (Tingyun) harvest type of a report that is sent as one JSON
 * array: a monitoring service that is not served here.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonArray;

public abstract class HarvestableArray {
    public abstract JsonArray asJsonArray();
}
