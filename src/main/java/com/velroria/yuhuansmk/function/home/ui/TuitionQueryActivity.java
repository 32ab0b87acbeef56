/*
 * Takes a name and ID number, checks them, and asks the presenter to look up the tuition bill. A
 * "0" result opens TuitionPayActivity with the bill's fields as extras; other results show a
 * dialog or the server message. onclickFlag blocks a second query while one is pending and is set
 * again by either callback.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.TuitionQueryResp;
import com.velroria.yuhuansmk.function.home.present.TuitionQueryPresenter;
import com.velroria.yuhuansmk.function.home.view.TuitionQueryView;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class TuitionQueryActivity extends BaseActivity implements TuitionQueryView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cert)
    EditText etCert;

    TuitionQueryPresenter model;
    boolean onclickFlag=true;
    @Override
    protected int getLayoutId() {
        return R.layout.act_tuition_paid;
    }

    @Override
    protected void init() {
        toolBar.setTitle("学费代缴");
        toolBar.setBackImage();
        toolBar.back(this);
        model=new TuitionQueryPresenter(this,this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if(onclickFlag) {
            // Input is trimmed, so a field holding only spaces counts as empty.
            String inputName=etName.getText().toString().trim();
            String inputCert=etCert.getText().toString().trim();
            Judge(inputName,inputCert);
        }
    }

    private void Judge(String inputName,String inputCert){
            if (TextUtils.isEmpty(inputName)) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(inputCert)) {
                showToast("请输入身份证号码");
                return;
            }
            // Accepts exactly 16 or 18 characters; a 17-character entry is rejected, and the
            // characters themselves are not checked.
            if(inputCert.length()!=18&&inputCert.length()!=16) {
                showToast("身份证号码格式输入有误");
                return;
            }
            // Cleared only after all checks pass, so rejected input leaves the button usable.
            onclickFlag=false;
            model.queryTuition(inputName,inputCert);
    }


    @Override
    public void queryTuitionSuccess(TuitionQueryResp resp) {
        onclickFlag=true;
        if (resp.getResult().equals("0")) {
          // These six extra keys are the ones TuitionPayActivity reads; renaming one on either
          // side leaves that value null there.
          startActivity(new Intent(TuitionQueryActivity.this,TuitionPayActivity.class)
          .putExtra("zfid",resp.zfid)
          .putExtra("name",resp.name)
          .putExtra("certNo",resp.certNo)
          .putExtra("empName",resp.empName)
          .putExtra("amount",resp.amount)
          .putExtra("payname",resp.payname));
        }else if(resp.getResult().equals("999996")){
            showCommonDialog();
        }
        else {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void queryTuitionFail(String message) {
        onclickFlag=true;
        showToast(message);
    }
}
