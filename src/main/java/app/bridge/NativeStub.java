package app.bridge;

import app.core.Bridge;

/* Stub accessors; each body throws a NullPointerException. */
public abstract class NativeStub {
    /**
     * Never returns normally, whatever the argument, including null.
     */
    public static final Bridge getBridge(NativeStub stub) {
        throw null;
    }

    public static final void release(NativeStub stub) {
        throw null;
    }
}
