/*
 * Builds and shows AlertDialogs from inflated layouts: a photo-source picker with take-photo,
 * gallery and cancel choices, and a plain text info dialog. Both methods store the created dialog
 * in the single dialog field. The picker's click handlers dismiss whatever dialog that field holds
 * when the click happens.
 */
package org.renrorio.microbeads.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.DialogCallback;

public class CustomDialog {

    private AlertDialog dialog;

    /**
     * Each choice calls the callback first and then dismisses. The handlers can read the field
     * lazily because it is assigned below, before the dialog is shown and any click is possible.
     */
    public void addProductPhoto(Context context, final DialogCallback callback) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        View viewBody = inflater.inflate(R.layout.custom_dialog_photo, null);

        TextView takePhoto = (TextView) viewBody.findViewById(R.id.takePhoto);
        takePhoto.setText(context.getString(R.string.camera_pick_take_photo));
        takePhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.takePhoto();
                dialog.dismiss();
            }
        });

        TextView chooseFromGallery = (TextView) viewBody.findViewById(R.id.chooseFromGallery);
        chooseFromGallery.setText(context.getString(R.string.camera_pick_choose_photo));
        chooseFromGallery.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.fromGallery();
                dialog.dismiss();
            }
        });

        final Button button = (Button) viewBody.findViewById(R.id.button);
        button.setText(context.getString(R.string.general_cancel));
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = alert.create();
        // Zero spacing makes the custom body fill the dialog without the default inset padding.
        dialog.setView(viewBody, 0, 0, 0, 0);
        dialog.show();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it later. The builder uses the
     * CustomDialog style.
     */
    public Dialog info(Context context, String text, boolean dimBackground) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.CustomDialog);
        View viewBody = inflater.inflate(R.layout.info_dialog, null);

        TextView tv = (TextView) viewBody.findViewById(R.id.dialogText);
        tv.setText(text);

        dialog = alert.create();
        dialog.setView(viewBody, 0, 0, 0, 0);
        dialog.show();

        return dialog;
    }

}
