/*
 * Edits an existing contact. init reads the contact passed under "databean" and prefills the three
 * fields. A submit sends a U031Req that carries the contact's con_id together with the edited
 * values through ContactsUpdatePresent. Its result arrives through the same success and failure
 * callbacks the add screen implements.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;
import com.velroria.yuhuansmk.function.cardcharge.bean.U031Req;
import com.velroria.yuhuansmk.function.cardcharge.presenter.ContactsUpdatePresent;
import com.velroria.yuhuansmk.function.cardcharge.view.ContactsAddView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ContactsUpdateActivity extends BaseActivity implements ContactsAddView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_cert_no)
    EditText edt_cert_no;
    @BindView(R.id.edt_card_no)
    EditText edt_card_no;

    ContactsUpdatePresent present;
    /**
     * The contact being edited; init reads it and onClicks reads it again for con_id.
     */
    U030Resp.ListBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_contacts_update;
    }

    @Override
    protected void init() {
        toolBar.setTitle("修改联系人");
        toolBar.setBackImage();
        toolBar.back(this);
        present = new ContactsUpdatePresent(this,this);
        // The key must match "databean", which ContactsActivity puts on its row-click intent; the
        // fields are filled straight from this bean.
        databean = (U030Resp.ListBean)getIntent().getSerializableExtra("databean");
        edt_name.setText(databean.getName());
        edt_cert_no.setText(databean.getCert_no());
        edt_card_no.setText(databean.getSub_card_no());
    }

    //此借口跟添加是用的同一个
    @Override
    public void getU031Success() {
        // Closing returns to ContactsActivity, whose onResume reloads page 1, so the edit shows
        // there.
        showToast("修改成功");
        finish();
    }

    @Override
    public void getU031Fail(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.btn_next)
    public void onClicks(View view) {
        int i = view.getId();
        if (i == R.id.btn_next) {
            String name = edt_name.getText().toString().trim();
            String cert_no = edt_cert_no.getText().toString().trim();
            String card_no = edt_card_no.getText().toString().trim();
            // Same ordered blank checks as the add screen: name, then ID number, then card number,
            // stopping at the first blank one.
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

            RegisterResponly userBean = SharePerfUtils.getUserBean(context);
            U031Req req = new U031Req();
            // con_id comes from the original bean and not from the inputs, so editing the fields
            // never changes which contact is updated.
            req.con_id = databean.getCon_id();
            req.name = name;
            req.cert_no = cert_no;
            req.sub_card_no = card_no;
            // The id is joined with an empty string so that it is sent as text.
            req.userId = "" + userBean.getUserId();
            req.ses_id = userBean.ses_id;
            present.getU030(req);

        }
    }
}
