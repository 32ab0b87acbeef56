// Part of the stand-in for Android-PickerView 4.1.x (not served on Maven Central): the dialog both pickers
// show, with the title, the picker content, and a submit ("确定") and a cancel button.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

abstract class BasePicker {

    final PickerSettings settings;
    private AlertDialog dialog;

    BasePicker(PickerSettings settings) {
        this.settings = settings;
    }

    /** The wheels or lists of the picker. */
    abstract View createContent();

    /** Hands the current choice to the caller's listener. */
    abstract void submit();

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(settings.context)
                .setView(createContent())
                .setPositiveButton(settings.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        submit();
                    }
                })
                .setNegativeButton(settings.cancelText, null);
        if (settings.title != null) b.setTitle(settings.title);
        dialog = b.create();
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (ok != null && settings.submitColor != null) ok.setTextColor(settings.submitColor);
        if (cancel != null) {
            if (settings.cancelColor != null) cancel.setTextColor(settings.cancelColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (settings.cancelListener != null) settings.cancelListener.onClick(v);
                }
            });
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    int dp(int value) {
        return (int) (value * settings.context.getResources().getDisplayMetrics().density);
    }
}
