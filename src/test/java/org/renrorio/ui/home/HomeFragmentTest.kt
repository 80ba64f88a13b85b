/*
 * Tests the home screen's news list against the content server. It also uses ServerFront to check
 * the error layout and the retry that recovers from it.
 */
package org.renrorio.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import news.NewsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.microbeads.R
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.renrorio.ui.ServerFront
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Null until the first row is laid out and bound, so it doubles as the wait condition for
     * loaded news.
     */
    private fun firstTitle(list: RecyclerView): CharSequence? =
        (list.findViewHolderForAdapterPosition(0) as NewsAdapter.NewsViewHolder?)?.binding?.titleText?.text

    @Test
    fun theNewsFromTheServerShowAndRefreshReloadsThem() {
        CurrentApp.onboardingDone()
        val main = CurrentApp.start(MainActivity::class.java)
        val list = main.requireViewById<RecyclerView>(R.id.homeNewsRecyclerView)
        CurrentApp.idleUntil { firstTitle(list) != null }
        assertEquals("Microplastics found in rain water", firstTitle(list))

        val adapter = list.adapter as NewsAdapter
        val shown = adapter.currentList
        val swipe = main.requireViewById<SwipeRefreshLayout>(R.id.homeNewsSwipeRefreshLayout)
        swipe.isRefreshing = true
        // setting isRefreshing does not notify the listener, so it is read from the private
        // mListener field and called directly.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        // A new list instance together with the spinner turned off shows the refresh went through,
        // even though the same content comes back.
        CurrentApp.idleUntil { adapter.currentList !== shown && !swipe.isRefreshing }
        assertEquals("Microplastics found in rain water", adapter.currentList!![0]!!.title)
    }

    @Test
    fun theErrorLayoutShowsWhenTheServerFailsAndRetryRecovers() {
        // ServerFront starts out failing, so the first load gets a 503; the use block restores the
        // API address afterwards.
        ServerFront().use { server ->
            CurrentApp.onboardingDone()
            val main = CurrentApp.start(MainActivity::class.java)
            val error = main.requireViewById<View>(R.id.homeNewsErrorLayout)
            CurrentApp.idleUntil { error.visibility == View.VISIBLE }
            assertTrue(main.requireViewById<RecyclerView>(R.id.homeNewsRecyclerView).adapter!!.itemCount == 0)

            // Requests pass through again before the retry, so the reload reaches the content
            // server and the error layout hides.
            server.failing = false
            main.requireViewById<View>(R.id.retryButton).performClick()
            val list = main.requireViewById<RecyclerView>(R.id.homeNewsRecyclerView)
            CurrentApp.idleUntil { firstTitle(list) != null }
            assertEquals(View.GONE, error.visibility)
        }
    }
}
