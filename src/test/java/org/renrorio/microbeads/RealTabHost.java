package org.renrorio.microbeads;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration (robolectric.properties): TabHost runs its own code. Robolectric's built-in
 * shadow of it only records the tabs and puts their indicators over the whole screen, which the
 * TabActivity's tab bar cannot work with.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs, likewise. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
