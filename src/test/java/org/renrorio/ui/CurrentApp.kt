/*
 * Test helpers for the ui tests. CurrentApp drives the real launch path and steps the main looper
 * until a condition holds. ServerFront routes the app's API base address through a local HTTP
 * server that can be switched to failing.
 */
package org.renrorio.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import appdata.AppRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.renrorio.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer

/** The host's part for the current program's tests: its start from the launcher against the stand-in server, waiting. */
object CurrentApp {

    /** Starts the launcher; returns the intent of the screen it opens. */
    fun launch(): Intent {
        ContentServer.start()
        // Drains intents recorded earlier, so the wait below can only catch the one this splash
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // The first intent seen is kept, because reading nextStartedActivity consumes it.
        idleUntil { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts the launcher and the screen it opens, which must be of the given type. */
    fun <T : Activity> start(screen: Class<T>): T {
        val intent = launch()
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Marks onboarding done in the repository taken from Koin and blocks until that finishes, so
     * the next launch skips onboarding.
     */
    fun onboardingDone() = runBlocking { GlobalContext.get().get<AppRepository>().setReady() }

    fun idleUntil(done: () -> Boolean) {
        var i = 0
        while (!done()) {
            // Gives up after 300 rounds of 50 ms, which is about 15 s of looper time plus 3 s of
            // real sleep.
            if (i++ == 300) throw AssertionError("timed out")
            idle(50)
        }
    }

    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // The real sleep gives work on other threads, such as HTTP calls, time to finish between
        // looper steps.
        Thread.sleep(10)
    }
}

/** A front for the stand-in server while a test runs: it fails every request while [failing] is set, else it sends the client on to the server. */
class ServerFront : AutoCloseable {

    @Volatile
    var failing = true

    private val root = ContentServer.start()
    /**
     * Read before the apply block below overwrites the property, so close can restore it.
     */
    private val before = System.getProperty(ContentServer.CURRENT_API_URL)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            if (!failing) {
                // The redirect keeps the path. A request for /api/v1/x goes to root followed by
                // api/v1/x, since substring(1) drops the leading slash.
                exchange.responseHeaders.set("Location", root + exchange.requestURI.toString().substring(1))
            }
            // Answers 503 while failing and 307 otherwise; a length of -1 means no body is sent.
            exchange.sendResponseHeaders(if (failing) 503 else 307, -1)
            exchange.close()
        }
        start()
        System.setProperty(ContentServer.CURRENT_API_URL, "http://127.0.0.1:${address.port}/api/v1/")
    }

    override fun close() {
        System.setProperty(ContentServer.CURRENT_API_URL, before)
        server.stop(0)
    }
}
