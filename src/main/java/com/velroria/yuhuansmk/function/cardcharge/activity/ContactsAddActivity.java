/*
 * Takes a new contact's name, ID number and card number, checks that none is blank and sends them
 * with the user's id and session id as a U031Req through ContactsAddPresent. The presenter reports
 * back through getU031Success or getU031Fail. On success this screen closes and ContactsActivity
 * reloads its first page when it resumes.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.U031Req;
import com.velroria.yuhuansmk.function.cardcharge.presenter.ContactsAddPresent;
import com.velroria.yuhuansmk.function.cardcharge.view.ContactsAddView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ContactsAddActivity extends BaseActivity implements ContactsAddView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_cert_no)
    EditText edt_cert_no;
    @BindView(R.id.edt_card_no)
    EditText edt_card_no;
    /**
     * Assigned in init and used for every submit.
     */
    ContactsAddPresent addPresent;


    @Override
    protected int getLayoutId() {
        return R.layout.act_contacts_add;
    }

    @Override
    protected void init() {
        toolBar.setTitle("添加联系人");
        toolBar.setBackImage();
        toolBar.back(this);
        addPresent = new ContactsAddPresent(this,this);

    }

    @OnClick(R.id.btn_next)
    public void onClicks(View view) {
        int i = view.getId();
        if (i == R.id.btn_next) {
            // Input is trimmed, so a field holding only spaces counts as empty.
            String name = edt_name.getText().toString().trim();
            String cert_no = edt_cert_no.getText().toString().trim();
            String card_no = edt_card_no.getText().toString().trim();
            // Checks run in the order name, ID number, card number; the first blank field shows
            // its prompt and stops, so only one prompt shows per click.
            if(TextUtils.isEmpty(name)){
                showToast("请输入姓名");
                return;
            }
            if(TextUtils.isEmpty(cert_no)){
                showToast("请输入身份证号");
                return;
            }
            if(TextUtils.isEmpty(card_no)){
                showToast("请输入卡号");
                return;
            }

            // The user id and session id come from the stored user record; the id is joined with
            // an empty string so it is sent as text whatever its type.
            RegisterResponly userBean = SharePerfUtils.getUserBean(context);
            // con_id is left unset here; the edit screen fills it with the contact being changed.
            U031Req req = new U031Req();
            req.name = name;
            req.cert_no = cert_no;
            req.sub_card_no = card_no;
            req.userId = "" + userBean.getUserId();
            req.ses_id = userBean.ses_id;
            addPresent.getU030(req);

        }
    }

    @Override
    public void getU031Success() {
        // Success closes the screen; a failure only shows the message, so the typed values stay
        // for a retry.
        showToast("保存成功");
        finish();
    }

    @Override
    public void getU031Fail(String msg) {
        showToast(msg);
    }
}
