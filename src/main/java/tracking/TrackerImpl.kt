/*
 * Implements Tracker by turning each call into one log line. The line holds the package name, an
 * event kind and the parameters as rendered by describe.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Log

/**
 * Stand-in for the analytics service, which the code does not name and which cannot be had here:
 * records each screen and event to the app's log.
 */
class TrackerImpl(private val application: Application) : Tracker {

    override fun trackScreen(activity: Activity, screenName: String) =
        record("screen_view", "$screenName (${activity.javaClass.simpleName})")

    override fun trackEvent(params: Bundle) = record("event", describe(params))

    override fun trackSelection(params: Bundle) = record("select_item", describe(params))

    override fun trackSafetyEvent(params: Bundle) = record("safety_level", describe(params))

    override fun report(params: Bundle) = record("report", describe(params))

    private fun record(kind: String, what: String) = Log.log("${application.packageName} $kind: $what")

    /**
     * Keys are sorted so the same parameters always log the same way: keys b=2 and a=1 print as
     * {a=1, b=2}.
     */
    private fun describe(params: Bundle): String =
        params.keySet().sorted().joinToString(", ", "{", "}") { "$it=${params.get(it)}" }
}
