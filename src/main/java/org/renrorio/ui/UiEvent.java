/*
 * Models the one-off events MainActivity reacts to: doing nothing, opening the scan dialog, or
 * showing a given popup. Ignore and ShowScanDialog are singletons compared by identity. ShowPopup
 * is a value type that equals another only when their popups are equal.
 */
package org.renrorio.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.popup.Popup;

public abstract class UiEvent {

    public static final class Ignore extends UiEvent {
        public static final Ignore INSTANCE = new Ignore();

        private Ignore() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowPopup extends UiEvent {
        private final Popup popup;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowPopup)) {
                return false;
            }
            return Intrinsics.areEqual(this.popup, ((ShowPopup) obj).popup);
        }

        @Override
        public int hashCode() {
            return this.popup.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPopup(popup=" + this.popup + ')';
        }

        public final Popup getPopup() {
            return this.popup;
        }

        public ShowPopup(Popup popup) {
            super((DefaultConstructorMarker) null);
            // A null popup is rejected at construction, which is why hashCode can call
            // popup.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(popup, "popup");
            this.popup = popup;
        }
    }

    public static final class ShowScanDialog extends UiEvent {
        public static final ShowScanDialog INSTANCE = new ShowScanDialog();

        private ShowScanDialog() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Subclasses reach this private constructor through the marker overload below.
     */
    private UiEvent() {
    }

    public UiEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
