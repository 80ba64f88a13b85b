/*
 * Callbacks for left and right navigation actions, each given the view that triggered them.
 */
package org.renrorio.microbeads.interfaces;

import android.view.View;

public interface WebViewNavigationListener {
    void onNavigationLeft(View view);

    void onNavigationRight(View view);
}
