/*
 * Builds a confirm dialog from the shared common layout with a title, content text, and cancel and
 * submit buttons. Each constructor stores its arguments and then calls findView, which binds
 * views, hides the title when it is empty and sets the content; the public setters adjust labels,
 * colors, listeners and visibility afterward.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

public class CommonDialog extends Dialog{
    private final Context mContext;
    private TextView tv_cancel;
    private TextView tv_submit;
    private View lines;
    private TextView tv_title;
    private TextView tv_content;
    private final String content;
    private String title;
    /**
     * Only the constructor taking type sets this; 1 hides the cancel button, and any other value,
     * including the default 0, shows it.
     */
    int  type;
    public CommonDialog(Context context,String title, String content) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_common);
        this.mContext = context;
        this.content = content;
        this.title=title;
        findView();
    }
    public CommonDialog(Context context,String title, String content,int type) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_common);
        this.mContext = context;
        this.content = content;
        this.title=title;
        // type must be assigned before findView runs, because findView reads it once to decide the
        // cancel button's visibility.
        this.type=type;
        findView();
    }

    public CommonDialog(Context context, int themeResId,String title, String content) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        this.content = content;
        this.mContext = context;
        this.title=title;
        findView();
    }

    private void findView() {
        tv_title = findViewById(R.id.tv_dialog_title);
        tv_content =  findViewById(R.id.tv_dialog_content);
        tv_cancel = findViewById(R.id.tv_dialog_cancel);
        if (type==1){
            tv_cancel.setVisibility(View.GONE);
        }
        tv_submit =  findViewById(R.id.tv_dialog_submit);
        lines = findViewById(R.id.lines);
        // Cancel dismisses by default; setNegativeClick replaces this listener, so a replacement
        // must dismiss the dialog itself if needed. Submit has no default listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }else {
            noTitle();
        }

        tv_content.setText(content);
    }

    public void setSumbitClick(View.OnClickListener listener){
        tv_submit.setOnClickListener(listener);
    }

    public void setNegativeClick(View.OnClickListener listener){
        tv_cancel.setOnClickListener(listener);
    }
    /**
     * Takes a color resource id, not a packed color value.
     */
    public void setNegativeColor(int color){
        tv_cancel.setTextColor(mContext.getResources().getColor(color));
    }
    public void setPositiveColor(int color){
        tv_submit.setTextColor(mContext.getResources().getColor(color));
    }

    public void setPositiveText(String text){
        // A null text keeps the layout's default label.
        if (text !=null){
            tv_submit.setText(text);
        }
    }

    public TextView getcontent(){
        return tv_content;
    }


    public void setNegativeText(String text){
        if (text !=null){
            tv_cancel.setText(text);
        }
    }

    public void noTitle(){
        tv_title.setVisibility(View.GONE);
    }

    public void setNagetiveGone(){
        // Hides the divider along with the cancel button, unlike type 1, which hides only the
        // button.
        lines.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

    public void setPositiveGone(){
        lines.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
    }
}
