/*
 * A title-less dialog showing the progress_dialog layout on a rounded background, with no text to
 * set.
 */
package org.renrorio.microbeads.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import org.renrorio.microbeads.R;

public class ProgressDialog extends Dialog {

    /**
     * The flag works the opposite way from clearDim in the other dialogs: false clears the dim.
     */
    public ProgressDialog(Context context, boolean dimBackground) {
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);

        this.getWindow().setBackgroundDrawableResource(R.drawable.rounded_square);
        if (!dimBackground) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // A touch outside does not dismiss it, but the back key can still cancel it, since a
        // Dialog is cancelable by default.
        this.setCanceledOnTouchOutside(false);
    }

}
