/*
 * Sets itself up in the constructor with a four-character length filter, the numeric input type
 * and wide letter spacing. After every edit it passes the whole text to an optional listener that
 * is set later.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a 4-digit code. Every change of its text is reported to the OnTextChangeListener.
 */
public class PwdEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String pwd);
    }

    private static final int LENGTH = 4;
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The filter also applies to setText and paste and cuts anything longer than four
        // characters; a fifth typed digit is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic changes and deletions too and passes the full current
                // text: typing 1, 2, 3 reports "1", "12", "123", and clearing reports "". Edits
                // made before a listener is set are not reported.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
