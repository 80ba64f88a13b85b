/*
 * Abstract main-thread coroutine dispatcher that also supports delays; subclasses reach the
 * private no-argument constructor only through the public constructor that takes the marker.
 */
package app.crash;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    /**
     * The marker is ignored; this only forwards to the private constructor.
     */
    public HandlerDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    private HandlerDispatcher() {
    }
}
