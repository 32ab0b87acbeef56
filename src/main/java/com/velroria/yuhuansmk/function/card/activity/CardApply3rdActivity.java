/*
 * Runs one page of a card application form. The page shows the applicant's name and ID number
 * passed in the Intent, collects identity dates, an agent or adult details, an area, bank and
 * branch, contact and address data, and how the card is received, then validates everything in
 * Judge and hands a filled CardApplyReq to CardApply4thActivity. Lookup lists come from
 * CardApply3rdPresenter: the first tap on a field starts a query, and the matching success
 * callback caches the response and opens the picker. Area, bank and branch form a chain: picking
 * an area drops the cached bank and branch lists, and picking a bank drops the branch list. When
 * the Intent carries reload=true, queryApplyDataSuccess refills the form from a saved application.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.ApplyAreaResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyBankResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyInfoResp;
import com.velroria.yuhuansmk.function.card.bean.BankAreaResp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyReq;
import com.velroria.yuhuansmk.function.card.bean.CareerResp;
import com.velroria.yuhuansmk.function.card.bean.GrssxxBean;
import com.velroria.yuhuansmk.function.card.bean.NationResp;
import com.velroria.yuhuansmk.function.card.bean.TradeResp;
import com.velroria.yuhuansmk.function.card.presenter.CardApply3rdPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply3rdView;
import com.velroria.yuhuansmk.function.home.bean.CityJsonBean;
import com.velroria.yuhuansmk.utils.GetJsonDataUtil;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description: 申办-第3页
 */
public class CardApply3rdActivity extends BaseActivity implements CardApply3rdView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_cert_start)
    TextView tvCertStart;
    @BindView(R.id.tv_cert_end)
    TextView tvCertEnd;
    @BindView(R.id.iv_cert)
    ImageView ivCert;
    @BindView(R.id.rg_proxy)
    RadioGroup rgProxy;//代办人
    @BindView(R.id.ly_adult)
    LinearLayout lyAdult;
    @BindView(R.id.ly_proxy)
    LinearLayout lyProxy;
    @BindView(R.id.ly_cert_time)
    LinearLayout lyCertTime;
    @BindView(R.id.et_proxy_name)
    EditText etProxyName;
    @BindView(R.id.et_proxy_cert)
    EditText etProxyCert;
    @BindView(R.id.rg)
    RadioGroup rg;//领取方式
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_career)
    TextView tvCareer;//职业
    @BindView(R.id.tv_grssxx)
    TextView tvGrssxx;
    @BindView(R.id.et_post_addr)
    EditText etPostAddr;//邮寄地址
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    /**
     * Data for the three-level province/city/county picker, built by initJsonData. Position i is a
     * province, options2Items.get(i) holds its city names, and options3Items.get(i).get(c) holds
     * the county names of city c. The options2Items2 and options3Items3 lists hold the matching
     * beans at the same positions.
     */
    private List<CityJsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items2;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AddressBean>>> options3Items3;

    /**
     * Presenter that runs every remote query; its results come back through the CardApply3rdView
     * callbacks implemented below.
     */
    CardApply3rdPresenter model;
    String name, cert;
    /**
     * Cached lookup responses. Null means not loaded yet, so the next tap on that field sends a
     * query instead of opening a picker.
     */
    NationResp nationResp;
    ApplyAreaResp areaResp;
    ApplyBankResp bankResp;
    BankAreaResp bankAreaResp;
    boolean onclickFlag = true;
    TimePickerView pvTime;

    /**
     * Chosen ID validity dates. certEnd stays null while the ID is marked long-term or before an
     * end date is picked.
     */
    Date certStart, certEnd;
    boolean certLong = false;
    /**
     * Ids that go into the request. An empty string means nothing has been chosen. Judge checks
     * the visible TextViews, not these ids.
     */
    private String nationId = "", areaId = "", bankId = "", bankAreaId = "";
    //省、市、县名称
    private String province_name = "", city_name = "", county_name = "";
    private String receiveType = "00";//领取方式：00网点领取，01邮寄
    /**
     * Set to "1" by rb_3 and to "2" by rb_4. The value "2" switches validation and go2Next to the
     * agent path.
     */
    private String adult_minor = "1";//成年人

    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_3rd;
    }

    @Override
    protected void init() {
        toolBar.setTitle("基本信息");
        toolBar.setBackImage();
        toolBar.back(this);
        // Both extras are read without null checks, and cert is parsed below, so the previous page
        // must always supply them.
        name = getIntent().getStringExtra("name");
        cert = getIntent().getStringExtra("cert");
        model = new CardApply3rdPresenter(this, this);
        tvName.setText(name);
        tvCert.setText(cert);
        // Takes the 17th character (index 16) of the resident ID, whose parity encodes sex: 7 % 2
        // = 1 shows 男 and 4 % 2 = 0 shows 女. cert must have a digit at that index, or init throws.
        int sex = Integer.valueOf(cert.substring(16, 17)) % 2;
        if (sex > 0)
            tvSex.setText("男");
        else
            tvSex.setText("女");
        // Only a reload request fetches the saved application. Its callback overwrites the
        // defaults set below, including the radio groups.
        if (getIntent().getBooleanExtra("reload", false)) {
            showLoadDialog("加载中...");
            model.queryApplyData(name, cert);
        }
        //解析省市区数据
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        options2Items2 = new ArrayList<>();
        options3Items3 = new ArrayList<>();
        initJsonData();
        // Receive method: rb_1 means collection at a branch ("00") and rb_2 means mailing ("01").
        // Mailing shows the postal address box and locks the branch field to a fixed hall name and
        // id.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        receiveType = "00";
                        etPostAddr.setVisibility(View.GONE);
                        tvBankArea.setEnabled(true);
                        // Clears the postal address so that go2Next sends an empty yjdz for branch
                        // collection.
                        etPostAddr.setText("");
                        break;
                    case R.id.rb_2:
                        receiveType = "01";
                        etPostAddr.setVisibility(View.VISIBLE);
                        tvBankArea.setText("市民卡大厅");
                        tvBankArea.setEnabled(false);
                        // Fixed branch id sent as brchid for mailed cards. It satisfies Judge's
                        // branch check without a branch lookup.
                        bankAreaId = "20020002";
                        break;
                }
            }
        });
        // Agent mode (rb_4) hides the adult section and the ID end date. go2Next derives the end
        // date in that case and skips trade and career.
        rgProxy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_3:
                        adult_minor = "1";
                        lyProxy.setVisibility(View.GONE);
                        lyAdult.setVisibility(View.VISIBLE);
                        lyCertTime.setVisibility(View.VISIBLE);
                        tvCertEnd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_4:
                        adult_minor = "2";
                        lyProxy.setVisibility(View.VISIBLE);
                        lyAdult.setVisibility(View.GONE);
                        lyCertTime.setVisibility(View.GONE);
                        tvCertEnd.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Trade and career lists are requested up front and only stored by their callbacks. If a
        // picker is opened before the data arrives, it requests the list again.
        initGrssxx();
        model.queryCareer();
        model.queryTrade();
    }

    @OnClick({R.id.btn_next, R.id.tv_area, R.id.iv_cert, R.id.tv_nation,
            R.id.tv_bank, R.id.tv_bank_area, R.id.tv_cert_start, R.id.tv_cert_end, R.id.tv_addr,
            R.id.tv_trade, R.id.tv_career, R.id.tv_grssxx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                Judge();
                break;
            case R.id.iv_cert://证件有效期
                // Toggles long-term validity. Turning it on nulls certEnd. Turning it off only
                // blanks the text, so an end date must be picked again before Judge passes.
                if (certLong) {
                    ivCert.setImageResource(R.mipmap.icon_select_no);
                    tvCertEnd.setText("");
                } else {
                    ivCert.setImageResource(R.mipmap.icon_select_yes);
                    tvCertEnd.setText("长期");
                    certEnd=null;
                }
                certLong = !certLong;
                break;
            case R.id.tv_nation:
                // Lazy-load pattern shared by the nation, area, bank and branch fields: query
                // once, cache in the success callback, then open the picker directly on later
                // taps.
                if (nationResp == null) {
                    showLoadDialog("加载中...");
                    model.queryNation();
                } else
                    showNationPicker();
                break;
            case R.id.tv_area:
                if (areaResp == null) {
                    showLoadDialog("加载中...");
                    model.queryArea();
                } else
                    showAreaPicker();
                break;
            case R.id.tv_bank:
                // The bank list depends on the chosen area, so an area must be picked first.
                // A loaded bankResp is reused on later taps until another area is picked.
                if (TextUtils.isEmpty(areaId)) {
                    showToast("请先选择行政划区");
                    break;
                }
                if (bankResp == null) {
                    showLoadDialog("加载中...");
                    model.queryBank(areaId);
                } else
                    showBankPicker();
                break;
            // A branch list needs both an area and a bank. bankAreaResp is nulled whenever either
            // one changes, so a stale list is not reused.
            case R.id.tv_bank_area:
                if (TextUtils.isEmpty(areaId)) {
                    showToast("请先选择行政划区");
                    break;
                }
                if (TextUtils.isEmpty(bankId)) {
                    showToast("请先选择银行");
                    break;
                }
                if (bankAreaResp == null) {
                    showLoadDialog("加载中...");
                    model.queryBankArea(areaId, bankId);
                } else
                    showBankAreaPicker();
                break;
            case R.id.tv_cert_start:
                showTimePicker(true);
                break;
            case R.id.tv_cert_end:
                // The end-date picker stays closed while the ID is long-term, so certEnd cannot be
                // set alongside certLong.
                if (!certLong)
                    showTimePicker(false);
                break;
            case R.id.tv_addr:
                selectArea(tvAddr);
                break;
            case R.id.tv_trade:
                showTradePicker();
                break;
            case R.id.tv_career:
                showCareerPicker();
                break;
            case R.id.tv_grssxx:
                showGrssxxPicker();
                break;
        }
    }

    //校验跳转
    private void Judge() {
        // Checks run top to bottom, and the first failure shows its toast and returns. go2Next
        // runs only when every check passes. Nation, area, bank and branch are checked by their
        // displayed text, not their ids.
        if (TextUtils.isEmpty(tvNation.getText().toString())) {
            showToast("请选择民族");
            return;
        }
        if (certStart == null) {
            showToast("请选择身份证开始时间");
            return;
        }
        // An end date is required only for an adult whose ID is not long-term. Agent applications
        // get a computed end date in go2Next.
        if (!certLong && certEnd == null && !adult_minor.equals("2")) {
            showToast("请选择身份证截止时间");
            return;
        }
        // Agent applications need an agent name and an ID that passes StringUtils.IDCardValidate.
        // Adult applications need trade and career instead. Neither path checks the tax residency
        // field, which always has a default.
        if (adult_minor.equals("2")) {
            if (TextUtils.isEmpty(etProxyName.getText().toString())) {
                showToast("请输入代办人姓名");
                return;
            }
            if (TextUtils.isEmpty(etProxyCert.getText().toString())) {
                showToast("请输入代办人身份证号");
                return;
            }
            if (!StringUtils.IDCardValidate(etProxyCert.getText().toString())) {
                showToast("请输入正确的代办人身份证号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(tvTrade.getText().toString())) {
                showToast("请选择行业");
                return;
            }
            if (TextUtils.isEmpty(tvCareer.getText().toString())) {
                showToast("请选择职业");
                return;
            }
        }
        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            showToast("请选择行政划区");
            return;
        }
        if (TextUtils.isEmpty(tvBank.getText().toString())) {
            showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(tvBankArea.getText().toString())) {
            showToast("请选择网点");
            return;
        }
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        // Only a minimum of 11 characters is enforced. Longer input or non-digit input passes this
        // check.
        if (mobile.length() < 11) {
            showToast("手机号码输入少于11位");
            return;
        }
        if (TextUtils.isEmpty(tvAddr.getText().toString())) {
            showToast("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(etAddr.getText().toString())) {
            showToast("请输入详细地址");
            return;
        }
        // The postal address is required only when mailing was chosen (receiveType "01").
        if (receiveType.equals("01")) {
            if (TextUtils.isEmpty(etPostAddr.getText().toString())) {
                showToast("请输入邮寄地址");
                return;
            }
        }
        go2Next();
    }

    //跳转下一页
    private void go2Next() {
        // Copies the validated form into a CardApplyReq. Text fields are read at this moment, and
        // ids come from the fields set by the pickers or by the reload callback.
        CardApplyReq applyReq = new CardApplyReq();
        applyReq.name = name;
        // Sex is sent as a code derived from the label shown by init: "1" for 男 and "2" otherwise.
        applyReq.xb = "男".equals(tvSex.getText().toString()) ? "1" : "2";
        applyReq.mzid = nationId;
        applyReq.certNo = cert;
        applyReq.zjqsrq = StringUtils.date2String(certStart, "3");
        // For a long-term ID certEnd is null here. sfcq on the next line tells the receiver which
        // case applies.
        applyReq.zjjzrq = StringUtils.date2String(certEnd, "3");
        applyReq.sfcq = certLong ? "1" : "2";
        applyReq.adult_minor = adult_minor;
        // For an agent application the end date is computed as start plus 20 years, for example
        // 2015-03-01 becomes 2035-03-01. The result is also stored in certEnd, so a later
        // start-date pick is compared against it.
        if (adult_minor.equals("2")) {
            applyReq.agentname = etProxyName.getText().toString();
            applyReq.agentcertno = etProxyCert.getText().toString();
            Calendar cal = Calendar.getInstance();
            cal.setTime(certStart);
            cal.add(Calendar.YEAR, 20);
            certEnd = cal.getTime();
            applyReq.zjjzrq = StringUtils.date2String(certEnd, "3");
        } else {
            // Only adult applications send tax residency, trade and career. On the agent path
            // these request fields are left unset.
            applyReq.grssxxid = grssxxId;
            applyReq.grssxx = grssxxName;
            applyReq.tradeid = tradeId;
            applyReq.tradename = tvTrade.getText().toString();
            applyReq.careerid = careerId;
            applyReq.careername = tvCareer.getText().toString();
        }
        applyReq.tcqid = areaId;
        applyReq.bankid = bankId;
        applyReq.brchid = bankAreaId;
        applyReq.telNo = etMobile.getText().toString();

        applyReq.province = province_name;
        applyReq.city = city_name;
        applyReq.region = county_name;
        applyReq.address = etAddr.getText().toString();

        applyReq.mzname = tvNation.getText().toString();
        applyReq.tcqname = tvArea.getText().toString();
        applyReq.bankname = tvBank.getText().toString();
        applyReq.brchname = tvBankArea.getText().toString();

        // Photo fields are only assigned in queryApplyDataSuccess. On a fresh application they
        // stay null and are passed on as null.
        applyReq.zmzp = imgFront;
        applyReq.fmzp = imgBack;
        applyReq.ycz = imgPerson;
        applyReq.grqmzp = imgSign;
        applyReq.hkb_dr_zp = imgBookAdult;
        applyReq.hkb_xh_zp = imgBookKid;

        applyReq.yj = receiveType;
        applyReq.yjdz = etPostAddr.getText().toString();

        // The request travels as an Intent extra, so CardApplyReq must be Serializable or
        // Parcelable for putExtra to accept it.
        startActivity(new Intent(this, CardApply4thActivity.class).putExtra("applyReq", applyReq));
    }

    //显示民族
    private void showNationPicker() {
        // options1 indexes nationResp.data. The picker shows the items' getPickerViewText, and
        // both the label and the id are taken from the chosen item.
        OptionsPickerView pvNation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvNation.setText(nationResp.data.get(options1).getPickerViewText());
                nationId = nationResp.data.get(options1).id;
            }
        }).build();
        pvNation.setPicker(nationResp.data);
        pvNation.show();
    }

    /**
     * Default label, matching the first entry built by initGrssxx, whose id "1" is also grssxxId's
     * default. The request therefore carries a valid pair even if the picker is never opened.
     */
    private String grssxxName = "中国税收居民";
    private void showGrssxxPicker() {
        OptionsPickerView pvGrssxx = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                grssxxName = grssxxBeanList.get(options1).getPickerViewText();
                tvGrssxx.setText(grssxxName);
                grssxxId=grssxxBeanList.get(options1).id;
            }
        }).build();
        pvGrssxx.setPicker(grssxxBeanList);
        pvGrssxx.show();
    }

    //显示行业
    private void showTradePicker() {
        // If the trade list has not arrived yet, it is requested again and the tap ends.
        // queryTradeSuccess only stores the list, so the user must tap again to see the picker.
        if (tradeList == null) {
            showToast("加载中...");
            model.queryTrade();
            return;
        }
        OptionsPickerView pvTrade = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTrade.setText(tradeList.get(options1).getPickerViewText());
                tradeId = tradeList.get(options1).tradeId;
            }
        }).build();
        pvTrade.setPicker(tradeList);
        pvTrade.show();
    }

    //显示职业
    private void showCareerPicker() {
        // Same retry rule as the trade picker: re-query, return, and the user taps again once
        // careerList is filled.
        if (careerList == null) {
            showToast("加载中...");
            model.queryCareer();
            return;
        }
        OptionsPickerView pvCareer = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCareer.setText(careerList.get(options1).getPickerViewText());
                careerId = careerList.get(options1).careerId;
            }
        }).build();
        pvCareer.setPicker(careerList);
        pvCareer.show();
    }

    //显示行政划区
    private void showAreaPicker() {
        OptionsPickerView pvArea = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking an area nulls both cached bank and branch lists, so the next bank or
                // branch tap queries for the new areaId.
                tvArea.setText(areaResp.data.get(options1).getPickerViewText());
                areaId = areaResp.data.get(options1).regionId;
                bankResp = null;
                bankAreaResp = null;
            }
        }).build();
        pvArea.setPicker(areaResp.data);
        pvArea.show();
    }

    //显示银行
    private void showBankPicker() {
        OptionsPickerView pvBank = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a bank nulls only the branch list, because branches are queried with
                // both areaId and bankId.
                tvBank.setText(bankResp.data.get(options1).getPickerViewText());
                bankId = bankResp.data.get(options1).bankid;
                bankAreaResp = null;
            }
        }).build();
        pvBank.setPicker(bankResp.data);
        pvBank.show();
    }

    //显示银行网点
    private void showBankAreaPicker() {
        OptionsPickerView pvBank = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvBankArea.setText(bankAreaResp.data.get(options1).getPickerViewText());
                bankAreaId = bankAreaResp.data.get(options1).brchId;
            }
        }).build();
        pvBank.setPicker(bankAreaResp.data);
        pvBank.show();
    }

    /**
     * One picker serves both dates, and isStart selects which one is set. A start after the end
     * (when not long-term) or an end before the start is refused with a toast, and the previous
     * value stays.
     */
    private void showTimePicker(boolean isStart) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    //非长期有效时，起始日期不能晚于截止日期
                    if (!certLong && certEnd != null) {
                        if (date.after(certEnd)) {
                            showToast("身份证起始日期不能大于截止日期");
                            return;
                        }
                    }
                    certStart = date;
                    tvCertStart.setText(StringUtils.date2String(date, "1"));
                } else {
                    if (certStart != null) {
                        if (date.before(certStart)) {
                            showToast("身份证截止日期不能小于起始日期");
                            return;
                        }
                    }
                    certEnd = date;
                    tvCertEnd.setText(StringUtils.date2String(date, "1"));
                }
            }
        }).build();
        pvTime.show();
    }

    /**
     * Result "0" caches the nation list and opens the picker at once. "999996" opens the common
     * dialog, and any other code shows the server message. The other lookup callbacks below follow
     * the same rule.
     */
    @Override
    public void queryNationSuccess(NationResp resp) {
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            nationResp = resp;
            showNationPicker();
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else
            showToast(resp.getMsg());
    }

    /**
     * On failure nothing is cached, so the next tap sends the query again.
     */
    @Override
    public void queryNationFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void queryAreaSuccess(ApplyAreaResp resp) {
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            areaResp = resp;
            showAreaPicker();
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else
            showToast(resp.getMsg());
    }

    @Override
    public void queryAreaFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void queryBankSuccess(ApplyBankResp resp) {
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            bankResp = resp;
            showBankPicker();
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else
            showToast(resp.getMsg());
    }

    @Override
    public void queryBankFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void queryBankAreaSuccess(BankAreaResp resp) {
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            bankAreaResp = resp;
            showBankAreaPicker();
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else
            showToast(resp.getMsg());
    }

    @Override
    public void queryBankAreaFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    /**
     * Photo references from a saved application, filled only on reload and copied into the request
     * by go2Next.
     */
    String imgFront, imgBack, imgPerson, imgSign, imgBookAdult, imgBookKid;

    //显示回填数据
    @Override
    public void queryApplyDataSuccess(ApplyInfoResp resp) {
        // Dates arrive as yyyyMMdd and are shown with Chinese separators, for example "20150301"
        // becomes 2015年03月01日. Each date string must have at least 8 characters or substring
        // throws.
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            nationId = resp.mzid;
            tvNation.setText(resp.mzname);
            String start = resp.zjqsrq;
            tvCertStart.setText(start.substring(0, 4) + "年" + start.substring(4, 6) + "月"
                    + start.substring(6, 8) + "日");
            certStart = StringUtils.string2Date(resp.zjqsrq, "yyyyMMdd");
            if ("1".equals(resp.sfcq)) {
                certLong = true;
                ivCert.setImageResource(R.mipmap.icon_select_yes);
            } else {
                certLong = false;
                ivCert.setImageResource(R.mipmap.icon_select_no);
                String end = resp.zjjzrq;
                tvCertEnd.setText(end.substring(0, 4) + "年" + end.substring(4, 6) + "月"
                        + end.substring(6, 8) + "日");
                certEnd = StringUtils.string2Date(resp.zjjzrq, "yyyyMMdd");
            }
            // rg.check fires the receive-method listener, which sets receiveType to "01" and the
            // fixed hall branch. The saved branch id and name assigned a few lines below then
            // replace that, so this order matters.
            if (resp.yj.equals("01")) {
                rg.check(R.id.rb_2);
                etPostAddr.setText(resp.yjdz);
            }
            // Restoring areaId and bankId lets the bank and branch pickers query directly, since
            // their guards only test for non-empty ids.
            areaId = resp.tcqid;
            tvArea.setText(resp.tcqname);
            bankId = resp.bankid;
            tvBank.setText(resp.bankname);
            bankAreaId = resp.brchid;
            tvBankArea.setText(resp.brchname);
            etMobile.setText(resp.telNo);
            tvAddr.setText(resp.province + " " + resp.city + " " + resp.region);
            province_name = resp.province;
            city_name = resp.city;
            county_name = resp.region;
            etAddr.setText(resp.address);
            tvTrade.setText(resp.tradename);
            tradeId = resp.tradeid;
            tvCareer.setText(resp.careername);
            careerId = resp.careerid;
            // rgProxy.check fires the agent listener, which sets adult_minor to "2" and hides the
            // adult section before the agent fields are filled.
            if (resp.adult_minor.equals("2")) {
                rgProxy.check(R.id.rb_4);
                etProxyCert.setText(resp.agentcertno);
                etProxyName.setText(resp.agentname);
            }
            grssxxName = resp.grssxx;
            tvGrssxx.setText(resp.grssxx);
            grssxxId=resp.grssxxid;
            imgFront = resp.zmzp;
            imgBack = resp.fmzp;
            imgPerson = resp.ycz;
            imgSign = resp.grqmzp;
            imgBookAdult = resp.hkb_dr_zp;
            imgBookKid = resp.hkb_xh_zp;
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else
            showToast(resp.getMsg());
    }

    /**
     * Tax residency choices, filled once by initGrssxx. The picker's options1 index maps straight
     * into this list.
     */
    List<GrssxxBean> grssxxBeanList=new ArrayList<>();
    private String grssxxId="1";
    //初始化个人所属税居民
    private void initGrssxx() {
        String[] strings = {"中国税收居民",
                "非税收居民",
                "既是中国税收居民又是其他税收管辖权居民"};
        // Ids are numbered from 1 in array order, so the three labels get "1", "2" and "3".
        int num = 1;
        for (String string : strings) {
            grssxxBeanList.add(new GrssxxBean(num + "", string));
            num++;
        }
    }

    @Override
    public void queryApplyDataFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    private List<TradeResp.TradeItem> tradeList;
    private List<CareerResp.CareerItem> careerList;
    private String tradeId, careerId;

    /**
     * Stores the list without checking the result code, and opens no picker. The next tap on the
     * trade field uses it.
     */
    @Override
    public void queryTradeSuccess(TradeResp resp) {
        this.tradeList = resp.data;
    }

    @Override
    public void queryCareerSuccess(CareerResp resp) {
        this.careerList = resp.data;
    }

    //选择区县
    private void selectArea(TextView tvOptions) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_name = options1Items.get(options1).getPickerViewText();
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);

                String tx = province_name + " " + city_name
                        + " " + county_name;
                tvOptions.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setSelectOptions(10, 9, 3)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads city.json from assets, parses it, and for each province builds a list of city names
     * and, per city, a list of county names. Bean lists are kept at the same positions alongside
     * them.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据
        ArrayList<CityJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> options2Items_City = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_Area = new ArrayList<>();
            ArrayList<CityJsonBean.CityBean> options2Items2_City = new ArrayList<>();
            ArrayList<ArrayList<CityJsonBean.CityBean.AddressBean>> options3Items3_Area = new ArrayList<>();
            // The loop indices c and a follow the JSON order, so picker positions match the file's
            // order of cities and counties.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                options2Items_City.add(jsonBean.get(i).getCityList().get(c).getCity_name());
                options2Items2_City.add(jsonBean.get(i).getCityList().get(c));
                ArrayList<String> options3Items_Area_Name = new ArrayList<>();
                ArrayList<CityJsonBean.CityBean.AddressBean> options3Items_Area_Bean = new ArrayList<>();
                for (int a = 0; a < jsonBean.get(i).getCityList().get(c).getAreaList().size(); a++) {
                    options3Items_Area_Name.add(jsonBean.get(i).getCityList().get(c).getAreaList().get(a).getCity_name());
                    options3Items_Area_Bean.add(jsonBean.get(i).getCityList().get(c).getAreaList().get(a));
                }
                options3Items_Area.add(options3Items_Area_Name);
                options3Items3_Area.add(options3Items_Area_Bean);
            }
            options2Items.add(options2Items_City);
            options3Items.add(options3Items_Area);
            options2Items2.add(options2Items2_City);
            options3Items3.add(options3Items3_Area);
        }
    }

    /**
     * Each array element is converted to a CityJsonBean on its own. Any exception is printed and
     * the beans parsed so far are returned, so bad JSON gives a shorter or empty list rather than
     * a crash.
     */
    public ArrayList<CityJsonBean> parseData(String result) {
        //Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
