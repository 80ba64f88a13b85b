/*
 * Callbacks for moving forward, with data, or back between fragments tagged by an int id.
 */
package org.renrorio.microbeads.interfaces;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onNext(Fragment fragment, Object data, int fragmentId);
    void onBack(Fragment fragment, int fragmentId);
}
