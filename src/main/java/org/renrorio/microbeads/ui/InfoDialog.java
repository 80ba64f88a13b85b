/*
 * A title-less dialog that shows one message from the info_dialog layout on a rounded background,
 * using the semibold font. As in ErrorDialog, the window feature is requested before the content
 * is set.
 */
package org.renrorio.microbeads.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.utils.Fonts;

public class InfoDialog extends Dialog {

    /**
     * A true clearDim removes FLAG_DIM_BEHIND so the screen behind is not darkened.
     */
    public InfoDialog(Context context, boolean clearDim, String text) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_dialog);

        this.getWindow().setBackgroundDrawableResource(R.drawable.rounded_square);
        if (clearDim) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        TextView tv = (TextView)findViewById(R.id.dialogText);
        Fonts.setProximaNovaSemibold(context, tv);
        tv.setText(text);
    }

}
