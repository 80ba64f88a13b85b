/*
 * Lists the places the scan screen can move to, as a closed class hierarchy. Six targets carry no
 * data and are shared singletons. ToCertifiedProducts and ToResultIngredients are built per use
 * and carry a map from views to strings for the move. Receivers tell the cases apart by type.
 * Comparing by identity works only for the singletons, since each call to a map-carrying
 * constructor makes a new object.
 */
package camera;

import android.view.View;

import java.util.Map;

/**
 * The private constructor restricts subclasses to those nested here. Most are single instances;
 * the two shared-element states carry a map instead.
 */
public abstract class ScanNavigation {
    /**
     * Only the nested classes can call this constructor, so the eight subclasses here are every
     * possible ScanNavigation.
     */
    private ScanNavigation() {
    }

    public static final class ToBarcodeAnalysis extends ScanNavigation {
        public static final ToBarcodeAnalysis INSTANCE = new ToBarcodeAnalysis();

        private ToBarcodeAnalysis() {
            super();
        }
    }

    public static final class ToIngredientsAnalysis extends ScanNavigation {
        public static final ToIngredientsAnalysis INSTANCE = new ToIngredientsAnalysis();

        private ToIngredientsAnalysis() {
            super();
        }
    }

    public static final class ToCertifiedProducts extends ScanNavigation {
        /**
         * No null check is made, so a null map passed in comes back as null from
         * getSharedElements.
         */
        private final Map<View, String> sharedElements;

        public ToCertifiedProducts(Map<View, String> sharedElements) {
            super();
            // The map is stored as passed, so later changes by the caller show through
            // getSharedElements.
            this.sharedElements = sharedElements;
        }

        public final Map<View, String> getSharedElements() {
            return this.sharedElements;
        }
    }

    public static final class ToProductDetails extends ScanNavigation {
        public static final ToProductDetails INSTANCE = new ToProductDetails();

        private ToProductDetails() {
            super();
        }
    }

    public static final class ToImageCrop extends ScanNavigation {
        public static final ToImageCrop INSTANCE = new ToImageCrop();

        private ToImageCrop() {
            super();
        }
    }

    public static final class CloseScanner extends ScanNavigation {
        public static final CloseScanner INSTANCE = new CloseScanner();

        private CloseScanner() {
            super();
        }
    }

    public static final class ToScanResults extends ScanNavigation {
        public static final ToScanResults INSTANCE = new ToScanResults();

        private ToScanResults() {
            super();
        }
    }

    public static final class ToResultIngredients extends ScanNavigation {
        /**
         * As in ToCertifiedProducts, a null map is accepted and returned as it is.
         */
        private final Map<View, String> sharedElements;

        public ToResultIngredients(Map<View, String> sharedElements) {
            super();
            // Stored without copying; the getter returns the very map the caller passed.
            this.sharedElements = sharedElements;
        }

        public final Map<View, String> getSharedElements() {
            return this.sharedElements;
        }
    }
}
