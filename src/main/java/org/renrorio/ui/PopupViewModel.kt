/*
 * Drives popups and screen navigation. On creation, and after each completed scan, it first
 * records the trigger in the popup repository and then asks for a popup for that trigger. It posts
 * ShowPopup only when a popup comes back. Navigation requests go out through screen as
 * Event-wrapped Screen values. Popups and the scan dialog go through uiEvent unwrapped.
 */
package org.renrorio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import popup.PopupRepository
import app.popup.TriggerEvent
import util.Event

class PopupViewModel(
	private val popupRepository: PopupRepository
) : ViewModel() {

	private val _screen = MutableLiveData<Event<Screen>>()
	private val _uiEvent = MutableLiveData<UiEvent>()

	init {
		viewModelScope.launch {
			// Both calls run in sequence in one coroutine, so registration completes before the
			// popup lookup.
			popupRepository.registerAppOpened()
			val popup = popupRepository.getPopup(TriggerEvent.APP_OPENED)
			if (popup != null) {
				_uiEvent.setValue(UiEvent.ShowPopup(popup))
			}
		}
	}

	val screen: LiveData<Event<Screen>> get() = _screen
	val uiEvent: LiveData<UiEvent> get() = _uiEvent

	fun onScanCompleted() {
		// Records the scan, then shows a popup if one is due for this trigger.
		viewModelScope.launch {
			popupRepository.registerScanCompleted()
			val popup = popupRepository.getPopup(TriggerEvent.SCAN_COMPLETED)
			if (popup != null) {
				_uiEvent.setValue(UiEvent.ShowPopup(popup))
			}
		}
	}

	/**
	 * Each of these three opens its screen in MainActivity.
	 */
	fun showInfo() {
		_screen.setValue(Event(Screen.Info.INSTANCE))
	}

	fun showScanBarcode() {
		_screen.setValue(Event(Screen.ScanBarcode.INSTANCE))
	}

	fun showScanIngredients() {
		_screen.setValue(Event(Screen.ScanIngredients.INSTANCE))
	}

	/**
	 * Sent through uiEvent rather than screen, so it reaches observers without an Event wrapper.
	 */
	fun showScanDialog() {
		_uiEvent.setValue(UiEvent.ShowScanDialog.INSTANCE)
	}
}
