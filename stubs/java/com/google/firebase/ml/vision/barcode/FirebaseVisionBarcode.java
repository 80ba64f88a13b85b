package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for Firebase ML Vision's barcode, which cannot be had here (see {@link
 * com.google.firebase.ml.vision.FirebaseVision}): the decoded value and what kind of value it is.
 */
public final class FirebaseVisionBarcode {

    public static final int TYPE_UNKNOWN = 0;
    /** A product code: EAN-13, EAN-8, UPC-A or UPC-E. */
    public static final int TYPE_PRODUCT = 1;
    /**
     * Firebase's values are TYPE_PRODUCT 5 and TYPE_TEXT 7, not 1 and 2.
     */
    public static final int TYPE_TEXT = 2;

    private final String rawValue;
    private final int valueType;

    FirebaseVisionBarcode(String rawValue, int valueType) {
        this.rawValue = rawValue;
        this.valueType = valueType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getValueType() {
        return valueType;
    }
}
