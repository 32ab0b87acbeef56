/*
 * Inflates its layout into itself, collects the six display boxes and hooks every keypad key to
 * its own onClick. Each tap edits the password buffer and repaints all six boxes from the buffer
 * length. When a digit fills the last box, it fires the finish callback. The close icon only
 * passes the tap to the close listener, and the buffer is kept until the next key tap.
 */
package com.velroria.yuhuansmk.wedget.psswordUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

/**
 * The payment-password pad: the amount, six boxes that show a dot per digit, and a number keypad
 * with a delete key. After the sixth digit it calls OnPasswordInputFinish; the next key starts a
 * new entry. The "×" calls OnCloseInputView. getStrPassword gives the digits typed.
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {

    public interface OnCloseInputView {
        void closeView();
    }

    private static final int LENGTH = 6;
    /**
     * Order matters: box i shows the (i+1)th digit.
     */
    private static final int[] BOX_IDS = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3,
            R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
    /**
     * The array index is the digit a key types, so btn_key_7 sits at index 7 and appends 7.
     */
    private static final int[] KEY_IDS = {R.id.btn_key_0, R.id.btn_key_1, R.id.btn_key_2, R.id.btn_key_3,
            R.id.btn_key_4, R.id.btn_key_5, R.id.btn_key_6, R.id.btn_key_7, R.id.btn_key_8, R.id.btn_key_9};

    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView tvMoney;
    /**
     * Holds the digits typed, never more than LENGTH of them.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;
    private OnCloseInputView onCloseInputView;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_password_view, this, true);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = view.findViewById(BOX_IDS[i]);
        }
        for (int id : KEY_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.btn_key_del).setOnClickListener(this);
        view.findViewById(R.id.iv_pass_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseInputView != null) {
                    onCloseInputView.closeView();
                }
            }
        });
        tvMoney = view.findViewById(R.id.tv_pass_money);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The next tap of any key wipes a full entry. A digit then starts a new one-digit entry,
        // and delete leaves the buffer empty instead of removing one digit.
        if (password.length() == LENGTH) {
            password.setLength(0);
        }
        if (id == R.id.btn_key_del) {
            // Delete on an empty buffer does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else {
            for (int digit = 0; digit < KEY_IDS.length; digit++) {
                if (KEY_IDS[digit] == id && password.length() < LENGTH) {
                    password.append(digit);
                }
            }
        }
        // Repainted from scratch on every tap, so the boxes always match the buffer length: with
        // "123" the first three show a dot and the last three are blank.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Fires once per completed entry, on the digit that fills the sixth box; the finished
        // digits stay readable until the next key tap.
        if (id != R.id.btn_key_del && password.length() == LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public void setCloseView(OnCloseInputView onCloseInputView) {
        this.onCloseInputView = onCloseInputView;
    }

    public String getStrPassword() {
        return password.toString();
    }

    /** Shows the amount to pay above the boxes. */
    public void getMoney(String money) {
        tvMoney.setText(money);
        tvMoney.setVisibility(VISIBLE);
    }
}
