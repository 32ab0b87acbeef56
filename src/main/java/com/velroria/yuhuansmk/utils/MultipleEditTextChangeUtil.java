/*
 * Tracks a set of EditTexts and reports after every edit whether all of them hold non-blank text.
 * One TextWatcher is shared by the fields of a textChangeListener. The result goes to the static
 * listener when one is set, and that listener then replaces button enabling in every instance;
 * otherwise it goes to the button itself.
 */
package com.velroria.yuhuansmk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Enables a button only while every one of a group of input fields holds text: the fields are added
 * to a textChangeListener, and after each change the listener set with setChangeListener is told
 * whether all are filled.
 */
public class MultipleEditTextChangeUtil {

    public interface IEditTextChangeListener {
        void textChange(boolean isHasContent);
    }

    /**
     * Static, so one listener serves all textChangeListener instances and stays set until it is
     * replaced or set to null.
     */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener {
        private final View button;
        private EditText[] editTexts;

        public textChangeListener(View button) {
            this.button = button;
        }

        /**
         * The button's state is first updated on the first edit, not here, so its starting enabled
         * state is left to the caller.
         */
        public textChangeListener addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Whitespace-only text counts as empty because allHaveContent trims; for
                    // example, "  " in any field gives false.
                    boolean all = allHaveContent();
                    if (mChangeListener != null) {
                        mChangeListener.textChange(all);
                    } else if (button != null) {
                        button.setEnabled(all);
                    }
                }
            };
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            return this;
        }

        private boolean allHaveContent() {
            // Reads the editTexts field, so watchers from an earlier addAllEditText call check the
            // latest array.
            for (EditText editText : editTexts) {
                if (editText.getText().toString().trim().length() == 0) {
                    return false;
                }
            }
            return true;
        }
    }
}
