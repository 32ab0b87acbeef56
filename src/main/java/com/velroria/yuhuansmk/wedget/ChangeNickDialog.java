/*
 * Prompts for a new nickname and submits it to the server in a U034 request. The confirm button
 * validates the trimmed input, calls chargenick and closes the dialog at once; the caller's
 * ClickCallBack learns the new nickname only after the server reports success, while a failure
 * shows the error as a toast.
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

public class ChangeNickDialog extends Dialog {
    Context mContext;
    EditText nick;
    Button but;
    ImageView close;
    ClickCallBack  clickCallBack;
    String nick_name;

    public ChangeNickDialog(Context context, ClickCallBack  clickCallBack) {
        super(context, R.style.DialogTheme);
        // setContentView must run before findView, which looks up the views in this layout.
        setContentView(R.layout.dialog_change_nick);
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
                nick_name = nick.getText().toString().trim();
                // Whitespace-only input trims to empty, so it shows a prompt and leaves the dialog
                // open.
                if (nick_name.equals("")){
                    ToastUtils.showLongToast("请输入修改的昵称");
                }else {
                    // The dialog closes before the network reply arrives, so the callback may fire
                    // after dismissal; a fast repeated tap skips the request but still closes.
                    if (!UsualUtils.isFastDoubleClick()){
                        chargenick(nick_name);
                    }
                    dismiss();
                }



            }
        });
    }

    public void chargenick(String nick_name){

        U034Req U034Req = new U034Req();
        U034Req.userId = String.valueOf(SharePerfUtils.getUserBean(mContext).getUserId());
        U034Req.trcode=Constant.U034;
        U034Req.nickname= nick_name;

        // The endpoint is HOST + "/" + trcode, so the transaction code doubles as the path
        // segment.
        HttpManager.getInstance(mContext).postExecute(U034Req,Constant.HOST + "/" +  U034Req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly result) {
                ToastUtils.showLongToast(result.getMsg());
                // Uses the field set by the button handler, which equals the submitted nickname
                // when chargenick was called from there.
                clickCallBack.ItemClick(ChangeNickDialog.this.nick_name);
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
