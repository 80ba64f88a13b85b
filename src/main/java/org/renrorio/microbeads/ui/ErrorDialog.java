/*
 * A title-less dialog that shows a title and a message from the error_dialog layout on a rounded
 * background, with dimming behind it optionally removed. requestWindowFeature has to come before
 * setContentView, because Android rejects window features once content is set.
 */
package org.renrorio.microbeads.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.utils.Fonts;

public class ErrorDialog extends Dialog {

    /**
     * A true clearDim removes FLAG_DIM_BEHIND so the screen behind stays undimmed; DialogManager
     * always passes true.
     */
    public ErrorDialog(Context context, boolean clearDim, String title, String text) {
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.error_dialog);

        // Replacing the default window background lets the rounded shape show at the corners.
        this.getWindow().setBackgroundDrawableResource(R.drawable.rounded_square);
        if (clearDim) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        TextView tvTitle = (TextView)findViewById(R.id.dialogTitle);
        Fonts.setProximaNovaSemibold(context, tvTitle);
        tvTitle.setText(title);

        TextView tvText = (TextView)findViewById(R.id.dialogText);
        Fonts.setProximaNovaSemibold(context, tvText);
        tvText.setText(text);
    }

}
