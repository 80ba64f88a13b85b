/*
 * Holds one shared Koin Logger that routes Koin's levels to android.util.Log. ERROR maps to e,
 * INFO maps to i, and every other level maps to d. log and error are shortcuts that go through
 * this logger.
 */
package logging

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/** The app's log: its messages go to the platform log under the tag "Microbeads". */
class Log {

    companion object {
        val logger: Logger = object : Logger(Level.DEBUG) {
            override fun log(level: Level, msg: String) {
                when (level) {
                    Level.ERROR -> android.util.Log.e(TAG, msg)
                    Level.INFO -> android.util.Log.i(TAG, msg)
                    else -> android.util.Log.d(TAG, msg)
                }
            }
        }

        fun log(message: String) = logger.info(message)

        fun error(message: String) = logger.error(message)

        private const val TAG = "Microbeads"
    }
}
