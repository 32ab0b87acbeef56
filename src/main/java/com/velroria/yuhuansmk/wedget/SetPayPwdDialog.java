/*
 * Shows a modal prompt with a title, a message, a button that opens GetCodeActivity with the extra
 * "flag" set to "5", and a close icon that only dismisses the dialog. Each constructor sets the
 * layout and its fields before calling findView, which reads those fields to bind the views, so
 * the fields must be set first.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;

public class SetPayPwdDialog extends Dialog {
    private final String content;
    private String title;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView img_cancel;
    private Button btnToSet;
    private final Context mContext;
    /**
     * Read by findView: the value 1 hides the close icon, leaving the button as the only control
     * that closes the dialog; the default 0 keeps the icon.
     */
    int type;

    public SetPayPwdDialog(Context context, String _title, String _content) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_set_pay_pwd);
        mContext = context;
        content = _content;
        title = _title;
        findView();
    }

    public SetPayPwdDialog(Context context, String _title, String _content, int type) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_set_pay_pwd);
        mContext = context;
        content = _content;
        title = _title;
        // Assigned before findView so that the close icon check sees it.
        this.type = type;
        findView();
    }

    public SetPayPwdDialog(Context context, int themeResId, String _title, String _content) {
        super(context, themeResId);
        setContentView(R.layout.dialog_set_pay_pwd);
        // This constructor never assigns title, so findView finds it null and hides the title
        // view.
        content = _content;
        mContext = context;
        findView();
    }

    /**
     * Needs setContentView to have run first, since every lookup returns views from that layout.
     */
    private void findView() {
        tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) findViewById(R.id.tv_dialog_content);
        img_cancel = (ImageView) findViewById(R.id.img_cancel);
        if (type == 1) {
            img_cancel.setVisibility(View.GONE);
        }
        btnToSet = (Button) findViewById(R.id.btn_to_set);
        img_cancel.setOnClickListener(v -> dismiss());
        btnToSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GetCodeActivity.class);
                intent.putExtra("flag", "5");
                mContext.startActivity(intent);
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            noTitle();
        }
        tv_content.setText(content);
    }

    public void noTitle(){
        tv_title.setVisibility(View.GONE);
    }
}
