/*
 * Each nested subclass has a private constructor and one static INSTANCE, so a screen is that
 * single object and can be compared by identity.
 */
package org.renrorio.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The screens PopupViewModel opens, each a single shared instance. MainActivity maps each one to
 * one destination and throws on any other subtype.
 */
public abstract class Screen {

    public static final class ScanBarcode extends Screen {
        public static final ScanBarcode INSTANCE = new ScanBarcode();

        private ScanBarcode() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Info extends Screen {
        public static final Info INSTANCE = new Info();

        private Info() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ScanIngredients extends Screen {
        public static final ScanIngredients INSTANCE = new ScanIngredients();

        private ScanIngredients() {
            super((DefaultConstructorMarker) null);
        }
    }

    private Screen() {
    }

    /**
     * The marker argument is never read; the nested subclasses pass null here to reach the private
     * constructor.
     */
    public Screen(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
