/*
 * Picks the app's start route when the view model is created. In one coroutine it first
 * initializes settings, then asks the app repository whether it is ready. It posts Success or
 * Failure once through events, wrapped in an Event.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appdata.AppRepository
import kotlinx.coroutines.launch
import settings.SettingsRepository
import util.Event

class StartupViewModel(
    private val settingsRepository: SettingsRepository,
    private val appRepository: AppRepository
) : ViewModel() {

    private val _events = MutableLiveData<Event<Outcome>>()

    val events: LiveData<Event<Outcome>> get() = _events

    init {
        // Settings are loaded before the start destination is chosen.
        viewModelScope.launch {
            settingsRepository.initialize()
            resolveStartDestination()
        }
    }

    private suspend fun resolveStartDestination() {
        // A ready repository yields Success; otherwise Failure marks a first run.
        if (appRepository.isReady()) {
            emitReady()
        } else {
            emitFirstRun()
        }
    }

    private fun emitReady() {
        // setValue is called directly because viewModelScope runs on the main thread, which
        // LiveData requires for setValue.
        _events.setValue(Event(Outcome.Success.INSTANCE))
    }

    private fun emitFirstRun() {
        _events.setValue(Event(Outcome.Failure.INSTANCE))
    }
}
