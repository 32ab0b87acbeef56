/*
 * Shows an app update prompt with the version text, the update notes, a confirm button, and a
 * close icon whose visibility depends on the force flag. Callers supply the confirm action through
 * setSumbitClick. They may replace the close icon's default dismiss action with setDelete.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

public class UpAppDialog  extends Dialog {
    private final Context context;
    private final String versionCode;
    private final String updateContent;
    /**
     * Only the exact value "0" hides the close icon; null, empty or any other value shows it.
     */
    private final String fouce_update;

    Button query;
    TextView version_code;
    TextView content;
    ImageView delete;
    public UpAppDialog(Context context,String _updateContent,String _versionCode,String _fouce_update) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_upapp);
        this.context=context;
        versionCode=_versionCode;
        updateContent=_updateContent;
        fouce_update=_fouce_update;
        init();
    }

    private void init() {
        delete=findViewById(R.id.delete);
        content=findViewById(R.id.content);
        version_code=findViewById(R.id.version_code);
        query=findViewById(R.id.query);
        // The notes are prefixed with a fixed label and a line break.
        content.setText("更新内容：\n"+updateContent);
        version_code.setText(versionCode);
        if (!TextUtils.isEmpty(fouce_update) && fouce_update.equals("0")) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the default dismiss listener, so the dialog stays open unless the new listener
     * dismisses it.
     */
    public void   setDelete(View.OnClickListener listener) {
        delete.setOnClickListener(listener);
    }

    public void setSumbitClick(View.OnClickListener listener) {
        query.setOnClickListener(listener);
    }
}
