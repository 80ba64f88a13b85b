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

	private val _popupState = MutableLiveData<Event<ScanStatus>>()
	private val _dismissEvent = MutableLiveData<UiEvent>()

	init {
		viewModelScope.launch {
			// Registered before getPopup so the lookup already reflects this opening.
			popupRepository.registerAppOpened()
			val popup = popupRepository.getPopup(TriggerEvent.APP_OPENED)
			// No popup due means nothing is emitted.
			if (popup != null) {
				_dismissEvent.setValue(UiEvent.ShowPopup(popup))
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
				_dismissEvent.setValue(UiEvent.ShowPopup(popup))
			}
		}
	}

	/**
	 * Loading maps to Idle and an empty result to Succeeded.
	 */
	fun showLoading() {
		_popupState.setValue(Event(ScanStatus.Idle.INSTANCE))
	}

	fun showError() {
		_popupState.setValue(Event(ScanStatus.Failed.INSTANCE))
	}

	fun showEmpty() {
		_popupState.setValue(Event(ScanStatus.Succeeded.INSTANCE))
	}

	/**
	 * Popups and the scan dialog share this stream, so one observer handles both.
	 */
	fun dismissPopup() {
		_dismissEvent.setValue(UiEvent.ShowScanDialog.INSTANCE)
	}
}
