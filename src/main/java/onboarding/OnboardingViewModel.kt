/*
 * Supplies the onboarding pages and the step to the main screen. The three pages are fixed in this
 * order: ingredients, barcode, news. finishOnboarding stores readiness through AppRepository in
 * the background, while finishPermissionStep sends the navigation event. Nothing here makes one of
 * these wait for the other.
 */
package onboarding

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appdata.AppRepository
import kotlinx.coroutines.launch
import org.renrorio.microbeads.R
import util.Event

/** One onboarding page: its animation (an asset) and its texts. */
data class OnboardingPage(val animation: String, @StringRes val title: Int, @StringRes val subtitle: Int)

class OnboardingViewModel(private val appRepository: AppRepository) : ViewModel() {

    /**
     * The MutableLiveData is given an initial value, so observers receive the list as soon as they
     * subscribe.
     */
    private val _pages = MutableLiveData(
        listOf(
            OnboardingPage("loader_scan_ingredients.json", R.string.onboarding_ingredients_title, R.string.onboarding_ingredients_text),
            OnboardingPage("loader_scan_barcode.json", R.string.onboarding_barcode_title, R.string.onboarding_barcode_text),
            OnboardingPage("check.json", R.string.onboarding_news_title, R.string.onboarding_news_text)
        )
    )
    private val _navigateEvent = MutableLiveData<Event<Boolean>>()

    val pages: LiveData<List<OnboardingPage>> get() = _pages

    /** Emits once the onboarding is over: the main screen comes next. */
    val navigateEvent: LiveData<Event<Boolean>> get() = _navigateEvent

    /** Marks the app ready, so the next start goes straight to the main screen. */
    fun finishOnboarding() {
        // This runs in viewModelScope, so the write is cancelled if the ViewModel is cleared
        // before it ends.
        viewModelScope.launch {
            appRepository.setReady()
        }
    }

    fun finishPermissionStep() {
        // This uses setValue, so it must run on the main thread.
        _navigateEvent.value = Event(true)
    }
}
