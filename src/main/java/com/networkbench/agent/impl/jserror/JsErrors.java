/*
 * Collects JsError reports in an ArrayList and serializes them as one JSON array with one element
 * per error, in insertion order.
 */
package com.networkbench.agent.impl.jserror;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class JsErrors extends HarvestableArray {

    /**
     * Final and created here, so the collection itself is never replaced, only its contents
     * change.
     */
    private final Collection<JsError> jsErrors = new ArrayList<JsError>();

    /**
     * Adding, removing, clearing and serializing lock on this instance.
     */
    public synchronized void addError(JsError jsError) {
        this.jsErrors.add(jsError);
    }

    public synchronized void removeError(JsError jsError) {
        jsErrors.remove(jsError);
    }

    public synchronized void clear() {
        jsErrors.clear();
    }

    @Override
    public synchronized JsonArray asJsonArray() {
        JsonArray result = new JsonArray();
        Iterator<JsError> it = jsErrors.iterator();
        while (it.hasNext()) {
            JsError jsError = it.next();
            // Each element is whatever JsError.asJson produces for that error.
            result.add(jsError.asJson());
        }
        return result;
    }

    /**
     * Returns the backing list itself without taking the lock, so callers see, and can change, its
     * live contents.
     */
    public Collection<JsError> getErrors() {
        return jsErrors;
    }

    public int getErrorCount() {
        return jsErrors.size();
    }

    @Override
    public String toString() {
        return "JSErrors{" +
                "jsErrors=" + jsErrors +
                '}';
    }
}
