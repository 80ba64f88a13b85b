package app.bridge;

import app.core.Bridge;

/* Stub accessor; its body throws a NullPointerException. */
public abstract class BridgeProvider {
    /**
     * Never returns normally, so no caller ever receives a Bridge from it.
     */
    public static final Bridge getBridge(BridgeProvider provider) {
        throw null;
    }
}
