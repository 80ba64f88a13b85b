/*
 * Sorts the list in place by each object's value text with locale-aware collation, and returns the
 * same list.
 */
package org.renrorio.microbeads.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.renrorio.microbeads.model.BTMObject;

public class Sort {

    public static ArrayList<BTMObject> sortAlphabetically(ArrayList<BTMObject> objects, final String locale) {
        Collections.sort(objects, new Comparator<BTMObject>() {
            @Override
            public int compare(BTMObject lhs, BTMObject rhs) {
                int compare = 0;
                // A pair that includes a null element compares as equal.
                if (lhs != null && rhs != null) {
                    // The locale string is lowercased and used as a language code, so EN becomes
                    // en; secondary strength ignores case but not accents, so apple equals Apple.
                    Collator collator = Collator.getInstance(new Locale(locale.toLowerCase()));
                    collator.setStrength(Collator.SECONDARY);
                    compare = collator.compare(lhs.getValue(), rhs.getValue());
                }
                return compare;
            }
        });
        return objects;
    }

}
