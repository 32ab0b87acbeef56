/*
 * Lets the user edit their home address: a province, city, district and street picked from a
 * four-level region dialog, plus a free-text detail address, which is then sent through
 * AddressChangePresenter. init prefills the region values from the stored user and calls initjson,
 * which parses pcas-code.json into a tree of CityBean and builds the top-level RegionBean list.
 * The dialog callbacks run province, city, district, street in turn, each using the child lists
 * left by the previous step. Saving validates both fields, blocks repeat taps and waits for
 * changeAddrSuccess or changeAddrFail to re-enable it.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gklee.regionselector.OnRegionDataSetListener;
import com.gklee.regionselector.RegionBean;
import com.gklee.regionselector.RegionLevel;
import com.gklee.regionselector.RegionSelectDialog;
import com.google.gson.Gson;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.CityBean;
import com.velroria.yuhuansmk.function.home.bean.CityJsonBean;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.AddressChangePresenter;
import com.velroria.yuhuansmk.function.home.view.AddressChangeView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.GetJsonDataUtil;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressChangeActivity extends BaseActivity implements AddressChangeView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_addr)
    EditText etAddr;
    /**
     * Receives the save request; its outcome comes back through changeAddrSuccess or
     * changeAddrFail on this view.
     */
    AddressChangePresenter model;
    UserMessageResponly userbean;

    private List<CityJsonBean> options1Items;
    /**
     * x and xx hold the child lists of the province and city last chosen in the dialog, so they
     * are only valid once those earlier steps have run.
     */
    private List<CityBean.ChildrenBean> x;
    private List<CityBean.ChildrenBean.ChildrenBean1> xx;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items2;
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AddressBean>>> options3Items3;
    private ArrayList<CityBean> jsonBean;

    private ArrayList<RegionBean> provinceBeans;
    /**
     * RegionBeanS is filled once by initjson, while C, Q and J are cleared and refilled on each
     * selection, so the dialog always gets back the same list instances.
     */
    private ArrayList<RegionBean> RegionBeanS;
    private ArrayList<RegionBean> RegionBeanC;
    private ArrayList<RegionBean> RegionBeanQ;
    private ArrayList<RegionBean> RegionBeanJ;



    /**
     * False while a save request is pending; only the two presenter callbacks set it back to true.
     */
    boolean onclickFlag=true;

    /**
     * These four values are what changeAddr sends, taken from the stored user in init or from the
     * last completed dialog choice.
     */
    private String mProvince;
    private String mCity;
    private String mZone;
    private String mArea;


    @Override
    protected int getLayoutId() {
        return R.layout.act_change_address;
    }

    @Override
    protected void init() {
        toolBar.setTitle("居住地址");
        toolBar.setBackImage();
        toolBar.back(this);
        // Prefills the region names (the street too) and their display text from the stored user.
        userbean= SharePerfUtils.getUserMessageBean(this);
        if(userbean!=null){
            mProvince=userbean.getProvince();
            province_name=userbean.getProvince();
            mCity=userbean.getCity();
            city_name=userbean.getCity();
            mZone=userbean.getRegion();
            county_name=userbean.getRegion();
            mArea=userbean.getTown();


            // Only three levels are shown here even though mArea holds the town, whereas a dialog
            // choice shows all four.
            tvAddr.setText(userbean.getProvince() + " " + userbean.getCity()+" " + userbean.getRegion());
            etAddr.setText(userbean.getLetterAddr());
        }

        model=new AddressChangePresenter(this, this);
        // Must run before the address dialog opens, because it creates the region lists that the
        // dialog callbacks read and clear.
        initjson();
    }

    @OnClick({R.id.btn_save, R.id.tv_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Taps while a request is pending are ignored.
                if(onclickFlag){
                    Judge(tvAddr.getText().toString().trim(),etAddr.getText().toString().trim());
                }
                break;
            case R.id.tv_addr:
                selectArea2(tvAddr);
                break;
        }
    }

    private void selectArea2(TextView tvAddr) {

        // 四级：省、市、区、街道
        RegionSelectDialog dialog = new RegionSelectDialog(AddressChangeActivity.this, RegionLevel.LEVEL_FOUR);

        // The dialog calls these in order, and each step indexes into the list stored by the step
        // before it.
        dialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {

            private String pProvince;
            private String pCity;
            private String pZone;

            @Override
            public List<RegionBean> setProvinceList() {// 刚开始，显示省列表
                return RegionBeanS;
            }

            @Override
            public List<RegionBean> setOnProvinceSelected(RegionBean bean) {
                // 在这里返回cityList
                pProvince = bean.getName();// 省名字
                RegionBeanC.clear();
                // Ids are list positions stored as strings, so parsing one gives back the index:
                // picking the third province, id "2", reads jsonBean.get(2).getChildren().
                x= jsonBean.get(Integer.parseInt(bean.getId())).getChildren();

                for (int i=0;i<x.size();i++){
                    RegionBean mRegionBean=new RegionBean(i+"", x.get(i).getName());
                    RegionBeanC.add(mRegionBean);
                }

                return RegionBeanC;
            }

            @Override
            public List<RegionBean> setOnCitySelected(RegionBean bean) {
                pCity=bean.getName();
                RegionBeanQ.clear();
                // Same index trick, this time into the city list x saved by the province step.
                xx = x.get(Integer.parseInt(bean.getId())).getChildren();
                for(int i=0;i<xx.size();i++){
                    RegionBean mRegionBean = new RegionBean(i+"",xx.get(i).getName());
                    RegionBeanQ.add(mRegionBean);
                }

                return RegionBeanQ;
            }

            @Override
            public List<RegionBean> setOnZoneSelected(RegionBean bean) {
                pZone = bean.getName();// 区名字
                RegionBeanJ.clear();
                // Indexes into xx saved by the city step; the street list is local because nothing
                // later needs it.
                List<CityBean.ChildrenBean.ChildrenBean1.ChildrenBean2> xxx = xx.get(Integer.parseInt(bean.getId())).getChildren();
                int size=xxx.size();
                for(int m=0;m<size;m++){
                    RegionBean mRegionBean = new RegionBean(m+"",xxx.get(m).getName());
                    RegionBeanJ.add(mRegionBean);
                }

                return RegionBeanJ;
            }

            @Override
            public void setOnAreaSelected(RegionBean bean) {
                // Only this last step writes the m fields, so a choice abandoned before a street
                // is picked leaves the saved values and the text unchanged.
                mProvince = pProvince;
                mCity = pCity;
                mZone = pZone;
                mArea = bean.getName();// 街道
                tvAddr.setText(mProvince+" "+mCity+" "+mZone+" "+mArea);
            }
        });

        dialog.showDialog();
    }


    /**
     * addr is only checked for being non-empty; the region values sent are the m fields, not this
     * text.
     */
    private void Judge(String addr,String addr2) {
        if(TextUtils.isEmpty(addr)){
            showToast("请选择省市区街道");
            return;
        }
        if(TextUtils.isEmpty(addr2)){
            showToast("请输入居住地址");
            return;
        }
        // Cleared before the request so a second tap cannot submit again while this one is
        // pending.
        onclickFlag=false;
        model.changeAddr(mProvince,mCity,mZone,mArea,addr2);
    }


    @Override
    public void changeAddrSuccess(BaseResponly responly) {
        onclickFlag=true;
        // Result "0" means saved: hide the keyboard and close. "999996" opens the common dialog,
        // and anything else shows the server message.
        if(responly.getResult().equals("0")){
            showToast("保存成功");
            hideSoftInput(etAddr);
            finish();
        }else if(responly.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void changeAddrFail(String errorText) {
        // Re-enables saving so the user can retry after the error is shown.
        onclickFlag=true;
        showToast(errorText);
    }



    /**
     * These names are filled from the stored user and by selectArea, but changeAddr never reads
     * them.
     */
    private String province_name = "";

    private String city_name = "";

    private String county_name = "";


    /**
     * Three-level picker in which the three selected positions index into the parallel lists
     * options1Items, options2Items and options3Items.
     */
    private void selectArea(final TextView tvOptions) {


        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_name = options1Items.get(options1).getPickerViewText();
                city_name = options2Items.get(options1).get(options2);
                county_name = options3Items.get(options1).get(options2).get(options3);
                tvOptions.setText(province_name + " " + city_name + " " + county_name);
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
        // The levels must line up, so that options2Items.get(i) holds the cities of
        // options1Items.get(i), and so on one level down.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    public void initjson( ) {//解析数据

        GetJsonDataUtil mgetJsonDataUtil=new GetJsonDataUtil();
        // An unreadable or malformed file gives an empty or partial list, which leaves the
        // province list empty or short rather than crashing here.
        jsonBean = parseData2(mgetJsonDataUtil.getJson(this, "pcas-code.json"));//读取json文件数据


        RegionBeanS = new ArrayList<>();
        RegionBeanC = new ArrayList<>();
        RegionBeanQ = new ArrayList<>();
        RegionBeanJ = new ArrayList<>();

        for(int i=0;i<jsonBean.size();i++){

            // The id is the index i as a string, which the dialog callbacks parse back to find the
            // children.
            RegionBean mRegionBean = new RegionBean(i+"",jsonBean.get(i).getName());
            RegionBeanS.add(mRegionBean);
        }

    }


    /**
     * Each array element is turned back into JSON text and mapped to CityBean by Gson. Any
     * exception stops the loop and returns the entries parsed so far.
     */
    public ArrayList<CityBean> parseData2(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


}
