package api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.news.NewsItem
import state.Result

/** A paged news list with its load states and the handles that refresh it or retry a failed load. */
class NewsListing(
    val pagedList: LiveData<PagedList<NewsItem>>,
    val initialLoadingState: MutableLiveData<Result<Any?>>,
    val loadMoreState: MutableLiveData<Result<Any?>>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
