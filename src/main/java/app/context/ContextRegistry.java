/*
 * Holds at most one current Context and tells registered listeners whenever one is set. A listener
 * added while a context is present is called at once with it, then kept for later setContext
 * calls. Because the listeners sit in a set, adding the same listener twice stores it once but
 * calls it immediately each time.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextRegistry {
    private volatile Context context;

    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet();

    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context current = this.context;
        if (current != null) {
            listener.onContextAvailable(current);
        }
        this.listeners.add(listener);
    }

    /**
     * Clearing does not notify anyone; later addListener calls simply skip the immediate callback
     * until setContext runs again.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener it : this.listeners) {
            it.onContextAvailable(context);
        }
    }
}
