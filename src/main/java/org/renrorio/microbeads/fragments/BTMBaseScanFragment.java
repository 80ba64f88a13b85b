/*
 * Hosts one tab's stack of child screens in R.id.childContainer. It starts with BTMScanFragment,
 * and child screens call onNext and onBack on this host. onNext pushes a product's screen onto the
 * child back stack. onBack pops that screen, or asks the scanner to restart itself when nothing is
 * stacked.
 */
package org.renrorio.microbeads.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.model.BTMProduct;

/**
 * The Scan tab: hosts the scanner, and the verdict of a scanned product on top of it.
 */
public class BTMBaseScanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, so the container gets it only when the
        // caller's framework adds it.
        View v = inflater.inflate(R.layout.base_fragment_layout, container, false);
        // The child screens outlive the view when the tab is switched; only the first view adds
        // the scanner.
        if (getChildFragmentManager().findFragmentById(R.id.childContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.childContainer, new BTMScanFragment()).commit();
        }
        return v;
    }

    /**
     * A scanned product opens its verdict.
     */
    public void onNext(Fragment sender, Object data) {
        // The sender is not used. Data of any type other than BTMProduct is ignored.
        if (data instanceof BTMProduct) {
            // replace swaps the scanner out, and addToBackStack lets onBack's popBackStack bring
            // it back.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.childContainer, BTMProductFragment.newInstance((BTMProduct) data))
                    .addToBackStack(null).commit();
        }
    }

    /**
     * Goes back to the scanner. When the scanner itself asks, after a failed check, it is
     * restarted the way a camera error restarts it.
     */
    public void onBack(Fragment sender) {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else if (sender instanceof BTMScanFragment) {
            ((BTMScanFragment) sender).errorCallback.onError(0, null);
        }
    }
}
