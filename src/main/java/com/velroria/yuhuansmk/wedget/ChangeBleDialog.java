/*
 * Shows a single-input dialog whose confirm button hands the trimmed text to the caller's
 * ClickCallBack and closes. chargenick can separately send text as the nickname in a U034 request
 * and notify the callback only when the server reports success.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.home.bean.U034Req;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;

public class ChangeBleDialog extends Dialog {
    Context mContext;
    EditText nick;
    Button but;
    ImageView close;
    ClickCallBack  clickCallBack;
    String nick_name;

    public ChangeBleDialog(Context context, ClickCallBack  clickCallBack) {
        super(context, R.style.DialogTheme);
        // The layout is set before findView so the views it looks up exist.
        setContentView(R.layout.dialog_change_ble);
        this.mContext=context;
        this.clickCallBack=clickCallBack;
        findView();
    }
    private void findView() {
        close = (ImageView) findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        but = (Button) findViewById(R.id.but);
        nick = (EditText) findViewById(R.id.nick);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty, which shows a prompt while
                // the dialog stays open.
                nick_name = nick.getText().toString().trim();
                if (nick_name.equals("")){
                    ToastUtils.showLongToast("请输入指令");
                }else {
                    // A fast repeated tap skips the callback but still dismisses the dialog.
                    if (!UsualUtils.isFastDoubleClick()){
                        clickCallBack.ItemClick(nick_name);
                    }
                    dismiss();
                }



            }
        });
    }

    public void chargenick(String nick_name){

        U034Req U034Req = new U034Req();
        // Reads the user id from the stored user bean; the request path is the host joined to the
        // transaction code.
        U034Req.userId = String.valueOf(SharePerfUtils.getUserBean(mContext).getUserId());
        U034Req.trcode=Constant.U034;
        U034Req.nickname= nick_name;

        HttpManager.getInstance(mContext).postExecute(U034Req,Constant.HOST + "/" +  U034Req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly result) {
                ToastUtils.showLongToast(result.getMsg());
                // Passes the field nick_name, which holds the text from the last button press, not
                // the parameter of this method.
                clickCallBack.ItemClick(ChangeBleDialog.this.nick_name);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showLongToast(error);
            }
        });
    }

    public interface ClickCallBack{
        void ItemClick(String nick);
    }
}
