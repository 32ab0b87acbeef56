/*
 * A dialog with the DialogTheme style that shows a notice layout and closes when its button is
 * tapped. The constructor stores the context and type, then looks up the title, background image,
 * notice text and button.
 */
package com.velroria.yuhuansmk.function.electbike;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

public class BikeNoticeDialog extends Dialog {

    Context context;
    int type;
    TextView notice;
    Button but;
    TextView title;
    ImageView img_bg;

    public BikeNoticeDialog(Context context, int type) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_buke_notice);
        this.context = context;
        this.type = type;
        // Must run after setContentView, because findViewById searches only the layout already
        // set. Called earlier, the lookups would return null and but.setOnClickListener would
        // throw.
        findView();
    }


    private void findView() {
        title=(TextView) findViewById(R.id.title);
        img_bg=(ImageView) findViewById(R.id.img_bg);
        notice=(TextView) findViewById(R.id.notice);
        but=(Button) findViewById(R.id.but);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
