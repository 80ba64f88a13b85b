package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope
import app.AppRepository
import kotlinx.coroutines.launch
import settings.SettingsRepository
import util.Event

class StartupViewModel(
    private val settingsRepository: SettingsRepository,
    private val appRepository: AppRepository
) : ViewModel() {

    private val _events = a0_2<Event<FirstRunState>>()

    val events: LiveData<Event<FirstRunState>> get() = _events

    init {
        // Settings are loaded before the start destination is chosen.
        viewModelScope.launch {
            settingsRepository.initialize()
            resolveStartDestination()
        }
    }

    /**
     * A ready repository yields Success; otherwise Failure is emitted, which here marks the
     * first-run path rather than an error.
     */
    private suspend fun resolveStartDestination() {
        // Runs after initialize has returned in the same coroutine, so isReady sees the loaded
        // settings.
        if (appRepository.isReady()) {
            emitReady()
        } else {
            emitFirstRun()
        }
    }

    private fun emitReady() {
        _events.o(Event(FirstRunState.Success))
    }

    private fun emitFirstRun() {
        _events.o(Event(FirstRunState.Failure))
    }
}
