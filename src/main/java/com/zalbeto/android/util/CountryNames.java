/*
 * Builds a new map on each call from every two-letter ISO country code the JVM knows to its
 * English display name. For example, DE maps to Germany.
 */
package com.zalbeto.android.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * ISO country codes and their English names.
 */
public class CountryNames {
    public static Map<String, String> getCountryNames() {
        Map<String, String> names = new HashMap<>();
        for (String code : Locale.getISOCountries()) {
            names.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        return names;
    }
}
