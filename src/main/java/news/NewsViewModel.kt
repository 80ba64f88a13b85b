/*
 * Asks the repository for one listing when the ViewModel is created and exposes its paged list and
 * loading states as LiveData. refresh and retry forward to that same listing, so every observer
 * sees one listing for the ViewModel's lifetime.
 */
package news

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.news.NewsItem
import app.news.NewsRepository
import state.Result

/** The home screen's news: the paged list, the state of its first load and of each further page. */
class NewsViewModel(newsRepository: NewsRepository) : ViewModel() {

    private val listing = newsRepository.getListing()

    val items: LiveData<PagedList<NewsItem>> get() = listing.pagedList

    val state: LiveData<Result<Any?>> get() = listing.initialLoadingState

    val loadMoreState: LiveData<Result<Any?>> get() = listing.loadMoreState

    fun refresh() = listing.refresh()

    fun retry() = listing.retry()
}
