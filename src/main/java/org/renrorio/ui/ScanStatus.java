package org.renrorio.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The scan states, each a single shared instance. MainActivity maps each one to one destination
 * and throws on any other subtype.
 */
public abstract class ScanStatus {

    public static final class Failed extends ScanStatus {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Idle extends ScanStatus {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Succeeded extends ScanStatus {
        public static final Succeeded INSTANCE = new Succeeded();

        private Succeeded() {
            super((DefaultConstructorMarker) null);
        }
    }

    private ScanStatus() {
    }

    public ScanStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
