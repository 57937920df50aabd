package com.fennonia.sugarcoach.app;

/**
 * The app's application under Robolectric, which calls onTerminate after every test: it finishes
 * the screens as MyApplication does, but keeps the process alive instead of System.exit(0).
 */
public class TestMyApplication extends MyApplication {
    public boolean terminated;

    @Override
    public void onTerminate() {
        terminated = true;
        finishAll();
    }
}
