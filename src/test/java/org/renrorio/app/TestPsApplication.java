/*
 * Hooks into Robolectric's per-test lifecycle. beforeTest and prepareTest need no work, and
 * afterTest clears the global Koin context.
 */
package org.renrorio.app;

import java.lang.reflect.Method;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.TestLifecycleApplication;

/**
 * The application Robolectric builds for each test in place of PsApplication (its name with
 * "Test" before it): the same start, and Koin stopped after the test, so that the next test's
 * application can start it again in the same JVM.
 */
public class TestPsApplication extends PsApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        DefaultContextExtKt.stopKoin();
    }
}
