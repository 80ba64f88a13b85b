package org.renrorio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import popup.PopupRepository
import app.popup.TriggerEvent
import util.Event

class PopupViewModel(
	private val popupRepository: PopupRepository
) : ViewModel() {

	private val _popupState = a0_2<Event<ScanStatus>>()
	private val _dismissEvent = a0_2<UiEvent>()

	init {
		viewModelScope.launch {
			// Registered before getPopup so the lookup already reflects this opening.
			popupRepository.registerAppOpened()
			val popup = popupRepository.getPopup(TriggerEvent.APP_OPENED)
			// No popup due means nothing is emitted.
			if (popup != null) {
				_dismissEvent.o(UiEvent.ShowPopup(popup))
			}
		}
	}

	val popupState: LiveData<Event<ScanStatus>> get() = _popupState
	val dismissEvent: LiveData<UiEvent> get() = _dismissEvent

	fun onScanCompleted() {
		// Records the scan, then shows a popup if one is due for this trigger.
		viewModelScope.launch {
			popupRepository.registerScanCompleted()
			val popup = popupRepository.getPopup(TriggerEvent.SCAN_COMPLETED)
			if (popup != null) {
				_dismissEvent.o(UiEvent.ShowPopup(popup))
			}
		}
	}

	/**
	 * Loading maps to Idle and an empty result to Succeeded.
	 */
	fun showLoading() {
		_popupState.o(Event(ScanStatus.Idle))
	}

	fun showError() {
		_popupState.o(Event(ScanStatus.Failed))
	}

	fun showEmpty() {
		_popupState.o(Event(ScanStatus.Succeeded))
	}

	/**
	 * Popups and the scan dialog share this stream, so one observer handles both.
	 */
	fun dismissPopup() {
		_dismissEvent.o(UiEvent.ShowScanDialog)
	}
}
