/*
 * Callbacks for clicks on a header's left and right buttons.
 */
package org.renrorio.microbeads.interfaces;

import android.view.View;

public interface BaseHeaderListener {
    void onButtonLeftClickListener(View view);

    void onButtonRightClickListener(View view);
}
