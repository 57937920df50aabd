/*
 * Stand-in for the NetworkBench (Tingyun) monitoring agent: a monitoring service that is not
 * served here. It keeps the licence key it is given and reports nothing.
 */
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private final String licenseKey;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public void start(Context context) {
    }
}
