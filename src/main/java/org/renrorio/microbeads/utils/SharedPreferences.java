/*
 * Persists app settings in the default shared preferences: a first-run flag, a cache timestamp,
 * the country and language lists as raw JSON text, and the chosen default country and language as
 * three keys each. Each method looks up the preferences from its context and stores them in a
 * static field before it reads or writes. Writes use commit, which saves synchronously on the
 * calling thread. Reads fall back to defaults when a key is absent, so callers get a value before
 * anything is saved.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.renrorio.microbeads.json.response.BTMCountriesResponse;
import org.renrorio.microbeads.json.response.BTMLanguagesResponse;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMObject;

public class SharedPreferences {

    /**
     * Overwritten at the start of every method, so it holds the preferences of the most recent
     * call's context.
     */
    private static android.content.SharedPreferences preferences;

    /**
     * Keys
     */

    private static final String KEY_RUN_FIRST_TIME = "run_first_time";
    private static final String KEY_LAST_CACHE_TIME = "cache_time";
    private static final String KEY_COUNTRIES = "countries";
    private static final String KEY_LANGUAGES = "languages";
    private static final String KEY_COUNTRY_ORDINAL = "country_ordinal";
    private static final String KEY_COUNTRY_NAME = "country_name";
    private static final String KEY_COUNTRY_VALUE = "country_value";
    private static final String KEY_LANGUAGE_ORDINAL = "language_ordinal";
    private static final String KEY_LANGUAGE_NAME = "language_name";
    private static final String KEY_LANGUAGE_VALUE = "language_value";

    public static boolean isRunFirstTime(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key reads as true, so this returns true on a fresh install and false once
        // setRunFirstTimeFalse has stored false.
        return preferences.getBoolean(KEY_RUN_FIRST_TIME, true);
    }

    public static void setRunFirstTimeFalse(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_RUN_FIRST_TIME, false);
        editor.commit();
    }

    /**
     * Returns the epoch milliseconds saved by setCacheTime, or 0 if that was never called; the
     * current time minus 0 then equals the whole epoch time, far above any cache age.
     */
    public static long getLastCacheTime(Context context) throws Exception {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(KEY_LAST_CACHE_TIME, 0);
    }

    public static void setCacheTime(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // Takes the device wall clock, so changing the clock also shifts any age computed from
        // this value.
        editor.putLong(KEY_LAST_CACHE_TIME, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Returns null when nothing was stored, or when parsing the text or building the response
     * throws JSONException; that failure is logged, not thrown.
     */
    public static BTMCountriesResponse getCountries(Context context) {
        BTMCountriesResponse countries = null;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stored = preferences.getString(KEY_COUNTRIES, null);
        if (stored != null) {
            try {
                JSONObject jsonStored = new JSONObject(stored);
                countries = new BTMCountriesResponse(jsonStored);
            } catch (JSONException e) {
                Log.exception("SharedPreferences#getCountries", e);
            }
        }
        return countries;
    }

    /**
     * Expects JSON object text, since getCountries parses it back with new JSONObject; passing
     * null removes the key.
     */
    public static void setCountries(Context context, String countries) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_COUNTRIES, countries);
        editor.commit();
    }

    /**
     * Behaves like getCountries, returning null when the language list is absent or fails to
     * parse.
     */
    public static BTMLanguagesResponse getLanguages(Context context) {
        BTMLanguagesResponse languages = null;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stored = preferences.getString(KEY_LANGUAGES, null);
        if (stored != null) {
            try {
                JSONObject jsonStored = new JSONObject(stored);
                languages = new BTMLanguagesResponse(jsonStored);
            } catch (JSONException e) {
                Log.exception("SharedPreferences#getLanguages", e);
            }
        }
        return languages;
    }

    public static void setLanguages(Context context, String languages) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LANGUAGES, languages);
        editor.commit();
    }

    /**
     * Never returns null; with nothing saved, the object carries ordinal -1 and a null name and
     * value.
     */
    public static BTMObject getDefaultCountry(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int ordinal = preferences.getInt(KEY_COUNTRY_ORDINAL, -1);
        String name = preferences.getString(KEY_COUNTRY_NAME, null);
        String value = preferences.getString(KEY_COUNTRY_VALUE, null);

        BTMObject country = new BTMObject();
        country.setOrdinal(ordinal);
        country.setName(name);
        country.setValue(value);

        return country;
    }

    public static void setDefaultCountry(Context context, BTMObject country) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();

        // Each field is stored under its own key; a null name or value removes that key instead of
        // storing null.
        editor.putInt(KEY_COUNTRY_ORDINAL, country.getOrdinal());
        editor.putString(KEY_COUNTRY_NAME, country.getName());
        editor.putString(KEY_COUNTRY_VALUE, country.getValue());

        editor.commit();
    }

    /**
     * Unlike the country, missing entries fall back to English: with nothing saved this yields
     * ordinal -1, name EN and value English.
     */
    public static BTMObject getDefaultLanguage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int ordinal = preferences.getInt(KEY_LANGUAGE_ORDINAL, -1);
        String name = preferences.getString(KEY_LANGUAGE_NAME, "EN");
        String value = preferences.getString(KEY_LANGUAGE_VALUE, "English");

        BTMObject language = new BTMObject();
        language.setOrdinal(ordinal);
        language.setName(name);
        language.setValue(value);

        return language;
    }

    public static void setDefaultLanguage(Context context, BTMObject language) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();

        // A null name removes its key, so the next read gives EN for the name.
        editor.putInt(KEY_LANGUAGE_ORDINAL, language.getOrdinal());
        editor.putString(KEY_LANGUAGE_NAME, language.getName());
        editor.putString(KEY_LANGUAGE_VALUE, language.getValue());

        editor.commit();
    }

}
