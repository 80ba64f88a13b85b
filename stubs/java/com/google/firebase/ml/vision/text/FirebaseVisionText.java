package com.google.firebase.ml.vision.text;

/**
 * Stand-in for Firebase ML Vision's recognised text, which cannot be had here (see
 * {@link com.google.firebase.ml.vision.FirebaseVision}).
 */
public final class FirebaseVisionText {

    /**
     * Whole text only; Firebase adds text blocks.
     */
    private final String text;

    FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
