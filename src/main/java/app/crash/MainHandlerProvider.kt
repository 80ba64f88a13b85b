/*
 * Supplies a main-looper handler wrapped in MainThreadExceptionHandler and built through
 * createHandler with async requested; if building it throws, mainHandler is null instead of
 * failing initialization of the object.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerProvider {

    @Volatile
    private var choreographer: Choreographer? = null

    val mainHandler = runCatching { MainThreadExceptionHandler(createHandler(Looper.getMainLooper(), true)) }
        .getOrNull()

    // Builds an asynchronous handler where the platform allows it, otherwise a plain one.
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke gets a null receiver.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Below P, the three-argument constructor is looked up by reflection and passed true
            // for async; only NoSuchMethodException falls back to a plain handler, and other
            // reflection errors propagate.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
