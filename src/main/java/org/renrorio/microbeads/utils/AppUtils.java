/*
 * Matches the system locale against server-sent entries by case-insensitive name, and applies the
 * stored language to a context's resources.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Locale;

import org.renrorio.microbeads.model.BTMObject;

/**
 * Locale helpers: the server's country and language entries that match the device, and the stored
 * language applied to the app's texts.
 */
public class AppUtils {

    /**
     * Returns the entry whose name is the device's country code, such as "GB", or null when the
     * server lists no such country.
     */
    public static BTMObject detectDefaultCountry(Context context, ArrayList<BTMObject> countries) {
        return findByName(countries, deviceLocale(context).getCountry());
    }

    /**
     * Returns the entry whose name is the device's language code, such as "EN", or null when the
     * server lists no such language.
     */
    public static BTMObject detectDefaultLanguage(Context context, ArrayList<BTMObject> languages) {
        // getLanguage gives lower case, such as "en", which still matches "EN" because findByName
        // ignores case.
        return findByName(languages, deviceLocale(context).getLanguage());
    }

    /**
     * Applies the stored language to the resources of the given context, so that its strings come
     * from values-<language> from now on.
     */
    public static void changeLanguage(Context context) {
        String language = SharedPreferences.getDefaultLanguage(context).getName();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The stored code is lower-cased for the Locale; for example, "EN" becomes "en".
        config.setLocale(new Locale(language.toLowerCase()));
        // Changes the configuration of this context's resources, so strings read from them
        // afterwards use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Reads the first locale of the system, not of the context, so a language set by
     * changeLanguage does not affect detection; the context argument is not used.
     */
    private static Locale deviceLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static BTMObject findByName(ArrayList<BTMObject> list, String name) {
        // Returns the first match in list order and skips null entries and null names. An empty
        // list gives null, and a null list throws NullPointerException.
        for (BTMObject entry : list) {
            if (entry != null && entry.getName() != null && entry.getName().equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
}
