/*
 * Shows a reminder dialog that can only close itself. The constructor applies the theme and
 * layout, keeps the context, and then looks up the title, image, notice and button. The button's
 * only action is to dismiss the dialog.
 */
package com.velroria.yuhuansmk.function.electbike.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

/*
头盔提醒弹窗
 */
public class HleDialog extends Dialog {
    TextView title;
    ImageView img_bg;
    TextView notice;
    Button but;
    Context context;

    public HleDialog(Context context) {
        super(context, R.style.DialogTheme);
        // The layout has to be set before findView runs. Until then findViewById finds nothing, so
        // the listener call on the button would fail.
        setContentView(R.layout.dialog_bike_helmet);
        this.context = context;
        findView();
    }

    private void findView() {
        title = (TextView) findViewById(R.id.title);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        notice = (TextView) findViewById(R.id.notice);
        but = (Button) findViewById(R.id.but);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
