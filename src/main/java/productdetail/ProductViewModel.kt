/*
 * Backs the product form with three LiveData outputs. products loads the product types once it is
 * first observed. updateQuery feeds a channel that the suggestions pipeline debounces,
 * de-duplicates, fetches and splits into pairs. submitScan sends a scan and reports loading,
 * success or error through results.
 */
package productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.scan.ProductRepository
import app.scan.ProductType
import app.scan.Scan
import state.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Log

@OptIn(
    ExperimentalStdlibApi::class,
    FlowPreview::class,
    ExperimentalCoroutinesApi::class
)
class ProductViewModel(private val scanRepository: ProductRepository) : ViewModel() {

    /**
     * Written only from viewModelScope, which runs on the main thread, so assigning value directly
     * is allowed.
     */
    private val mutableResults = MutableLiveData<Result<Unit?>>()
    /**
     * Conflated, so only the latest query waits and send never suspends.
     */
    private val queryFlow = Channel<String>(Channel.CONFLATED)

    val results: LiveData<Result<Unit?>>
        get() = mutableResults

    /**
     * Loading is emitted first, so observers see it before the fetch returns.
     */
    val products: LiveData<Result<List<ProductType>>> = liveData {
        emit(Result.loading<List<ProductType>>())
        // The liveData builder runs this block when an observer first becomes active. Once the
        // block completes it does not run again, so the types are fetched once per ViewModel.
        try {
            val products = scanRepository.fetchProductTypes()
            emit(Result.success<List<ProductType>>(products))
        } catch (e: Exception) {
            emit(Result.error<List<ProductType>>(e))
        }
    }

    /**
     * Typing "ab" then "abc" within 500 ms fetches only "abc". Chunking into pairs turns five
     * names into [[a,b],[c,d],[e]]. After any error the flow completes, so no further suggestions
     * arrive.
     */
    val suggestions: LiveData<List<List<String>>> = queryFlow.receiveAsFlow()
        .debounce(500)
        .distinctUntilChanged()
        .map { currentQuery -> scanRepository.fetchProductNameSuggestions(currentQuery) }
        .map { it.chunked(2) }
        .catch {
            // The handler emits nothing, so observers keep the last list they got before the
            // error.
            Log.error("Something went wrong while fetching suggestions")
        }.asLiveData()


    fun submitScan(scan: Scan) {
        // Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared
        // before it returns.
        viewModelScope.launch {
            // Observers see loading first, then success(null) or the error.
            mutableResults.value = Result.loading()

            try {
                scanRepository.submitProduct(scan)
                mutableResults.value = Result.success(null)
            } catch (e: Exception) {
                // The error is both logged and published, so the screen can react to it.
                Log.error("Something went wrong while sending scan: ${e.message}")
                mutableResults.value = Result.error(e)
            }
        }
    }

    fun updateQuery(query: String) {
        // Empty queries are dropped, so the previous suggestions stay.
        if (query.isEmpty()) {
            return
        }

        viewModelScope.launch {
            // If the suggestions pipeline has not yet taken the previous query, this one replaces
            // it. Queries sent while nobody observes suggestions wait in the channel, and only the
            // newest one survives.
            queryFlow.send(query)
        }
    }

    companion object
}
