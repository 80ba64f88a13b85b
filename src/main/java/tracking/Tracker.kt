/*
 * The analytics contract the screens call. Apart from the screen view, every method takes its
 * parameters as a Bundle.
 */
package tracking

import android.app.Activity
import android.os.Bundle

/** Records what the user sees and does: screens, button presses and links, picked items, results. */
interface Tracker {
    fun trackScreen(activity: Activity, screenName: String)
    fun trackEvent(params: Bundle)
    fun trackSelection(params: Bundle)
    fun trackSafetyEvent(params: Bundle)
    fun report(params: Bundle)
}
