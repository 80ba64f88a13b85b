/*
 * A one-shot wrapper for LiveData values. A value delivered again to a new observer comes back as
 * null and is ignored.
 */
package util

/** A value sent once to an observer, such as a navigation: the first read takes it, later reads get null. */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
