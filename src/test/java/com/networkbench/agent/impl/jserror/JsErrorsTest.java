/*
 * Checks how JsErrors serializes collected JsError reports as one JSON array of positional arrays,
 * and that removing and clearing errors change the count and the output.
 */
package com.networkbench.agent.impl.jserror;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsErrorsTest {

    /**
     * Sets the request fields inherited from HarvestableBase directly, since the test lives in the
     * same package.
     */
    private static JsError error(String url, String params, HarvestableBase.RequestMethod method) {
        JsError error = new JsError();
        error.requestUrl = url;
        error.formattedUrlParams = params;
        error.requestMethod = method;
        return error;
    }

    @Test
    public void collectedErrorsSerializeAsOneArrayOfPositionalArrays() {
        JsError onPage = error("http://h5.example/lesson", "id=3", HarvestableBase.RequestMethod.GET);
        onPage.set("x is undefined", 12, 5, "ReferenceError", "http://h5.example/lesson");
        JsError inScript = error("http://h5.example/pay", null, HarvestableBase.RequestMethod.POST);
        inScript.set("boom", 1, 2, "TypeError", "http://h5.example/pay.js");

        JsErrors errors = new JsErrors();
        errors.addError(onPage);
        errors.addError(inScript);
        // Each entry is url, params, method (GET 0, POST 1), message, line, column, type and
        // source; the source is written as "#" when it equals the request url, and null params are
        // written as JSON null.
        assertEquals("[[\"http://h5.example/lesson\",\"id=3\",0,\"x is undefined\",12,5,\"ReferenceError\",\"#\"],"
                        + "[\"http://h5.example/pay\",null,1,\"boom\",1,2,\"TypeError\",\"http://h5.example/pay.js\"]]",
                errors.asJsonArray().toString());

        errors.removeError(onPage);
        assertEquals(1, errors.getErrorCount());
        errors.clear();
        assertEquals("[]", errors.asJsonArray().toString());
    }
}
