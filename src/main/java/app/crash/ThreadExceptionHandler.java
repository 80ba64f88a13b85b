/*
 * A coroutine exception handler that acts only on Android API 26 and 27: it looks up
 * Thread.getUncaughtExceptionPreHandler by reflection and, if that returns an
 * UncaughtExceptionHandler, hands it the exception on the current thread. On other API levels
 * handleException does nothing. The reflection result is cached in a volatile field, and the
 * handler object itself marks that no lookup has run yet.
 */
package app.crash;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this until the first lookup and then the found Method or null; a null result is cached
     * as well, so a failed lookup is not retried.
     */
    private volatile Object _preHandler;

    private Method findPreHandler() {
        Object method = _preHandler;
        // Any value other than this is a finished lookup, including a cached null.
        if (method != this) return (Method) method;
        Method m;
        try {
            m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Only a public static method is kept, because it is later invoked with no receiver.
            if (!(Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()))) m = null;
        } catch (Throwable unused) {
            m = null;
        }
        return (Method) (_preHandler = m);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception)
        throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            // On API 26-27, pass the exception to Thread.getUncaughtExceptionPreHandler() if there is one
            Method preHandlerMethod = findPreHandler();
            // The receiver is null because the method is static; exceptions thrown by invoke
            // propagate through the declared throws clause.
            Object preHandler = preHandlerMethod != null ? preHandlerMethod.invoke(null) : null;
            Thread.UncaughtExceptionHandler handler =
                preHandler instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (handler != null)
                handler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    public ThreadExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // Set after super so that the first findPreHandler call performs the reflection.
        _preHandler = this;
    }
}
