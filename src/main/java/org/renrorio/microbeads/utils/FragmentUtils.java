/*
 * Holds a global, mutable animation switch and builds an empty, zero-duration animation that
 * changes nothing when played.
 */
package org.renrorio.microbeads.utils;

import android.view.animation.Animation;

public class FragmentUtils {

    public static boolean disableFragmentAnimations = false;

    public static Animation clearAnimation() {

        Animation clearAnim = new Animation() {
        };
        clearAnim.setDuration(0);

        return clearAnim;
    }

}
