package app.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import api.NewsApi
import kotlinx.coroutines.runBlocking
import state.Result

/**
 * Pages news items forward only: each page's pagination.next key drives the next loadAfter call,
 * and load progress goes into the two LiveData states.
 */
class NewsPagingSource(
    private val api: NewsApi,
    private val initialLoadingState: MutableLiveData<Result<Any?>>,
    private val loadingMoreState: MutableLiveData<Result<Any?>>
) : PageKeyedDataSource<String, Any>() {

    /**
     * Set when a load fails; the closure replays that request with the same params and callback.
     */
    private var retryLoadAfter: (() -> Unit)? = null
    private var retryLoadInitial: (() -> Unit)? = null

    fun invalidateData() = invalidate()

    // Re-runs the loads that failed last, if any.
    fun retryFailedLoads() {
        // Each field is cleared before its closure runs, so a retry that fails again can store a
        // fresh closure that is not wiped afterwards.
        retryLoadInitial?.let {
            retryLoadInitial = null
            it.invoke()
        }
        retryLoadAfter?.let {
            retryLoadAfter = null
            it.invoke()
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Any>
    ) {
        initialLoadingState.postValue(Result.loading())
        // runBlocking holds the paging thread until the suspend call returns, which keeps the
        // callback synchronous.
        runBlocking {
            try {
                val response = api.getNews()
                // No key before the first page; the next key becomes params.key in loadAfter.
                callback.onResult(response.data, null, response.pagination.next)
                initialLoadingState.postValue(Result.success(null))
            } catch (exception: Exception) {
                retryLoadInitial = { loadInitial(params, callback) }
                initialLoadingState.postValue(Result.error(exception))
            }
        }
    }

    /**
     * Does nothing, so the list never loads pages before the first one.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Any>) =
        Unit

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Any>) {
        loadingMoreState.postValue(Result.loading())
        runBlocking {
            try {
                val response = api.getNewsAfter(params.key)
                // A null next key tells paging that there are no more pages to load.
                callback.onResult(response.data, response.pagination.next)
                loadingMoreState.postValue(Result.success(null))
            } catch (exception: Exception) {
                retryLoadAfter = { loadAfter(params, callback) }
                loadingMoreState.postValue(Result.error(exception))
            }
        }
    }

}
