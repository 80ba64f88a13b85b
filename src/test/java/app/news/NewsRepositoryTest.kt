/*
 * Tests news paging under Robolectric against the content server. One test pages through five
 * items and checks that refresh publishes a new list. The other uses a proxy to make the API fail
 * mid-paging and checks that retry fills the same list. waitFor drives the main looper while loads
 * finish.
 */
package app.news

import android.os.Looper
import api.NewsApi
import androidx.paging.PagedList
import news.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.Status
import stubs.ContentServer
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {

    /**
     * Idles the main looper and polls up to 200 times, 25 ms apart (about five seconds), returning
     * the first non-null value. LiveData and paging callbacks posted to the main thread run only
     * when the looper is idled.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun listingPagesThroughLinksNextAndRefreshReloads() {
        ContentServer.start()
        val news = GlobalContext.get().get<NewsViewModel>()
        var list: PagedList<NewsItem>? = null
        news.items.observeForever { list = it }

        val first = waitFor { list?.takeIf { it.isNotEmpty() } }
        assertEquals(Status.SUCCESS, news.state.value?.status)
        while (first.size < 5) {
            val size = first.size
            // loadAround at the last index asks for the next page. The wait blocks until the size
            // grows, so the loop ends once at least five items are loaded.
            first.loadAround(size - 1)
            waitFor { first.takeIf { it.size > size } }
        }
        assertEquals(listOf(1, 2, 3, 4, 5), first.map { it!!.id })
        // The expected URL is built from the server's base URL, read from a system property, so it
        // follows wherever the server runs.
        assertEquals(System.getProperty(ContentServer.CURRENT_API_URL) + "images/news-5.png", first[4]!!.imageUrl)

        news.refresh()
        assertNotSame(first, waitFor { list?.takeIf { it !== first && it.isNotEmpty() } })
    }

    @Test
    fun retryAfterAFailedPageLoadsThatPageIntoTheSameList() {
        ContentServer.start()
        val server = GlobalContext.get().get<NewsApi>()
        var failing = false
        // A dynamic proxy forwards every NewsApi call to the real client. While failing is set, it
        // throws IOException instead, without reaching the server.
        val api = Proxy.newProxyInstance(NewsApi::class.java.classLoader, arrayOf(NewsApi::class.java)) { _, method, args ->
            if (failing) throw IOException("no connection")
            try {
                method.invoke(server, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Unwrapping rethrows the real exception type, so the repository sees the same
                // errors it would see without the proxy.
                throw e.targetException
            }
        } as NewsApi
        val news = NewsViewModel(NewsRepository(api))
        var list: PagedList<NewsItem>? = null
        news.items.observeForever { list = it }
        val first = waitFor { list?.takeIf { it.isNotEmpty() } }
        val size = first.size

        failing = true
        first.loadAround(size - 1)
        waitFor { news.loadMoreState.value?.takeIf { it.status == Status.ERROR } }
        failing = false
        news.retry()
        waitFor { first.takeIf { it.size > size } }
        // assertSame shows that retry loaded the page into the existing PagedList rather than
        // publishing a new one.
        assertSame(first, list)
    }
}
