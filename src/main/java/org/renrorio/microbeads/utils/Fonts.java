/*
 * Applies one of two bundled OTF typefaces to a view, or returns it as a Typeface; the font file
 * is loaded from the app's assets on every call, with no caching.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class Fonts {

    /**
     * The path is relative to the assets folder; createFromAsset fails at runtime if the file is
     * absent.
     */
    public static Typeface getProximaNovaRegular(AssetManager assetManager) {
        return Typeface.createFromAsset(assetManager, "fonts/ProximaNova-Regular.otf");
    }

    /**
     * Sets the typeface and ORs in subpixel text rendering, so any paint flags already set are
     * kept; a view that is not a text view is left unchanged.
     */
    public static void setProximaNovaRegular(Context appContext, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/ProximaNova-Regular.otf"));
            ((TextView) view).setPaintFlags(((TextView) view).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } else if (view instanceof EditText) {
            ((EditText) view).setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/ProximaNova-Regular.otf"));
            ((EditText) view).setPaintFlags(((TextView) view).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

    public static Typeface getProximaNovaSemibold(AssetManager assetManager) {
        return Typeface.createFromAsset(assetManager, "fonts/ProximaNova-Semibold.otf");
    }

    /**
     * Same steps as the regular variant, using the semibold file.
     */
    public static void setProximaNovaSemibold(Context appContext, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/ProximaNova-Semibold.otf"));
            ((TextView) view).setPaintFlags(((TextView) view).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } else if (view instanceof EditText) {
            ((EditText) view).setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/ProximaNova-Semibold.otf"));
            ((EditText) view).setPaintFlags(((EditText) view).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

}
