/*
 * Screen for reporting a fault on an electric bike. The user enters or scans a bike number, ticks
 * damaged parts across three lists and attaches photos, then submits. init asks the model for the
 * part list, which F125Scues merges into sixteen preset parts. Once the typed number reaches nine
 * characters it also asks for the bike's details, kept by F100Scuess. Submission first uploads
 * each photo through BT05; BT05Scues collects the returned paths and, once there is one per photo,
 * sends the report through F114, whose outcome F114Scuess shows. Fail and F114Scuess reset the
 * collected paths so a later attempt starts empty.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.electbike.adapter.PictureAdapter;
import com.velroria.yuhuansmk.function.electbike.adapter.RepairPostionAdapter;
import com.velroria.yuhuansmk.function.electbike.bean.BT05Request;
import com.velroria.yuhuansmk.function.electbike.bean.BT05Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F114Request;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F125Responly;
import com.velroria.yuhuansmk.function.electbike.bean.PictureBean;
import com.velroria.yuhuansmk.function.electbike.bean.RepairPostionBean;
import com.velroria.yuhuansmk.function.electbike.present.BikeRepairModel;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeRepairView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.ImageUtils;
import com.velroria.yuhuansmk.wedget.PictuerSelectPupwindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 故障上报
 */

public class BikeRepairActivity extends BaseActivity implements BikeRepairView {


    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.param)
    public LinearLayout param;
    @BindView(R.id.scan)
    public ImageView scan;
    @BindView(R.id.bike_no)
    public EditText bikeNno;
    @BindView(R.id.listLeft)
    public RecyclerView listLeft;
    @BindView(R.id.listRight)
    public RecyclerView listRight;
    @BindView(R.id.listother)
    public RecyclerView listother;
    @BindView(R.id.instroce)
    public EditText instroce;
    @BindView(R.id.list_pic)
    public RecyclerView listPic;
    @BindView(R.id.add_pic)
    public LinearLayout addPic;
    /**
     * Created in init with this activity as both context and view, so the model's results arrive
     * through the BikeRepairView callbacks below.
     */
    BikeRepairModel model;
    /**
     * Bike details from the last lookup; BT05Scues reads its lat, lng, serviceId and imei when
     * building the report, so it must be non-null by the time the last photo upload returns.
     */
    F100Resopnly bean;
    RepairPostionAdapter leftadapter;
    RepairPostionAdapter rightadapter;
    RepairPostionAdapter otheradapter;
    /**
     * Used as the request code for both the camera and the gallery, so onActivityResult handles
     * both results in one branch.
     */
    private final int REQUEST_CAMERA = 100;
    private final int REQUEST_IMAGE = 101;
    /**
     * Master list of selectable parts: the sixteen presets from initPostionData plus any new parts
     * from F125Scues; left, right and other become views into it.
     */
    List<RepairPostionBean> alldata = new ArrayList<>();
    /**
     * Until F125Scues succeeds these three stay empty lists, so getType returns an empty string
     * and submission stops with the select-a-part toast.
     */
    List<RepairPostionBean> left = new ArrayList<>();
    List<RepairPostionBean> right = new ArrayList<>();
    List<RepairPostionBean> other = new ArrayList<>();
    /**
     * Locally chosen photos, shared with picadapter by reference so adding here and notifying the
     * adapter is enough to show them.
     */
    List<PictureBean> pic = new ArrayList<>();
    /**
     * Names of parts already in alldata, used by F125Scues to skip server entries that would
     * duplicate a preset.
     */
    List<String> type = new ArrayList<>();
    /**
     * Full server paths of uploaded photos, in upload-response order; its size compared with
     * pic.size() tells when every upload has answered.
     */
    List<String> picup = new ArrayList<>();
    String reportPhoto = "";
    /**
     * bike_no and typetx are captured when submit is pressed, because BT05Scues builds the report
     * later, after the uploads return.
     */
    String bike_no;
    String typetx;
    PictureAdapter picadapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_repair;
    }

    @Override
    protected void init() {
        toolBar.setTitle("故障上报");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        model = new BikeRepairModel(this, this);
        F115Request f115Request = new F115Request();
        f115Request.lat = SharePerfUtils.getString(this, "lat");
        f115Request.lng = SharePerfUtils.getString(this, "lng");
        f115Request.electricPin = SharePerfUtils.getString(this, "bike_pin");
        showLoadDialog("加载中");
        // The part-list request carries the stored location and pin but no bike number; F125Scues
        // fills the adapters that initPostionData creates right after.
        model.F125(f115Request);
        initPostionData();
        initPicData();
        bikeNno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact trimmed length of nine triggers a lookup, so a number of eight or
                // ten characters never fetches bike details.
                String bikeno = s.toString().trim();
                if (bikeno.length() == 9) {
                    getBikeMessage(bikeno);
                }
            }
        });
        bikeNno.setText(getIntent().getStringExtra("bike_no"));
    }

    /**
     * Builds a fresh request from the stored location and pin each time, plus the given number, so
     * repeated calls never carry data from an earlier bike.
     */
    private void getBikeMessage(String bikeno) {
        F115Request f115Request = new F115Request();
        f115Request.lat = SharePerfUtils.getString(this, "lat");
        f115Request.lng = SharePerfUtils.getString(this, "lng");
        f115Request.electricPin = SharePerfUtils.getString(this, "bike_pin");
        f115Request.bikeNo = bikeno;
        model.F1100(f115Request);
    }

    /**
     * Submit checks run in order: bike number, then at least one ticked part, then at least one
     * photo; the first failure shows a toast and nothing is uploaded.
     */
    @OnClick({R.id.scan, R.id.sumbit, R.id.add_pic})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic:
                PictuerSelectPupwindow changeHeadViewPopupWindow = new PictuerSelectPupwindow(context);
                // 显示窗口
                changeHeadViewPopupWindow.showAtLocation(param, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                changeHeadViewPopupWindow.setCaremaclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Argument 1 selects the camera and any other value the gallery, as
                        // decided in chooseImage after permissions pass.
                        chooseImage(1);
                        changeHeadViewPopupWindow.dismiss();
                    }
                });
                changeHeadViewPopupWindow.setPicclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseImage(2);
                        changeHeadViewPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.scan:
                // The scanner is tagged with the bleweb extra, and its reply comes back to
                // onActivityResult under request code 10009.
                startActivityForResult(new Intent(this, ScanActivity.class).putExtra("scanweb", "bleweb"), 10009);
                break;
            case R.id.sumbit:
                bike_no = bikeNno.getText().toString().trim();
                if (TextUtils.isEmpty(bike_no)) {
                    showToast("请输入车辆编码");
                    return;
                }
                // getType concatenates the ids of ticked parts, so an empty result means nothing
                // in any of the three lists is ticked.
                typetx = getType();
                if (TextUtils.isEmpty(typetx)) {
                    showToast("请选择报修部件");
                    return;
                }
                if (pic.size() == 0) {
                    showToast("请上传问题照片");
                    return;
                }
                upLoad();
                break;
        }
    }

    /**
     * Each photo whose file exists and is non-empty is decoded, Base64-encoded and sent as a
     * separate BT05 request tagged ebike; the responses are gathered in BT05Scues rather than
     * here.
     */
    private void upLoad() {
        for (int i = 0; i < pic.size(); i++) {
            try {
                File file = new File(pic.get(i).path);
                if (file.exists()) {
                    if (file.length() > 0) {
                        showLoadDialog("加载中...");
                        BT05Request bt05Request = new BT05Request();
                        bt05Request.image = BitmapUtil.getBitmapStrBase64(ImageUtils.getBitmap(pic.get(i).path));
                        bt05Request.files = "ebike";
                        model.BT05(bt05Request);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure on one photo is reported but the loop carries on with the remaining
                // photos.
                showToast("图片上传失败");
            }
        }
    }


    /**
     * Every preset starts with id "1", an empty type and unticked; F125Scues later replaces id and
     * type for presets whose name matches a server entry.
     */
    private void initPostionData() {
        // This order matters: F125Scues cuts alldata by position, so the first eight names fill
        // the left list and the next eight the right list.
        type.add("刹车");
        type.add("龙头");
        type.add("车筐");
        type.add("车灯");
        type.add("线路");
        type.add("前轮");
        type.add("踏板");
        type.add("脚撑");
        type.add("油门");
        type.add("车座");
        type.add("二维码");
        type.add("挡泥板");
        type.add("电机");
        type.add("后轮");
        type.add("加私锁");
        type.add("电池");
        RepairPostionBean leftBean = new RepairPostionBean("刹车", "1", "", false);
        RepairPostionBean rightBean = new RepairPostionBean("龙头", "1", "", false);
        RepairPostionBean otherBean = new RepairPostionBean("车筐", "1", "", false);
        RepairPostionBean otherBean1 = new RepairPostionBean("车灯", "1", "", false);
        RepairPostionBean otherBean2 = new RepairPostionBean("线路", "1", "", false);
        RepairPostionBean otherBean3 = new RepairPostionBean("前轮", "1", "", false);
        RepairPostionBean str5 = new RepairPostionBean("踏板", "1", "", false);
        RepairPostionBean str6 = new RepairPostionBean("脚撑", "1", "", false);
        RepairPostionBean str7 = new RepairPostionBean("油门", "1", "", false);
        RepairPostionBean str8 = new RepairPostionBean("车座", "1", "", false);
        RepairPostionBean str9 = new RepairPostionBean("二维码", "1", "", false);
        RepairPostionBean str10 = new RepairPostionBean("挡泥板", "1", "", false);
        RepairPostionBean str11 = new RepairPostionBean("电机", "1", "", false);
        RepairPostionBean str12 = new RepairPostionBean("后轮", "1", "", false);
        RepairPostionBean str13 = new RepairPostionBean("加私锁", "1", "", false);
        RepairPostionBean str14 = new RepairPostionBean("电池", "1", "", false);
        alldata.add(leftBean);
        alldata.add(rightBean);
        alldata.add(otherBean);
        alldata.add(otherBean1);
        alldata.add(otherBean2);
        alldata.add(otherBean3);
        alldata.add(str5);
        alldata.add(str6);
        alldata.add(str7);
        alldata.add(str8);
        alldata.add(str9);
        alldata.add(str10);
        alldata.add(str11);
        alldata.add(str12);
        alldata.add(str13);
        alldata.add(str14);
        // Each list gets its own layout manager, since a RecyclerView cannot share one with
        // another list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listLeft.setLayoutManager(manager);
        leftadapter = new RepairPostionAdapter(this);
        listLeft.setAdapter(leftadapter);
        leftadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping toggles the ticked flag on the shared RepairPostionBean, which is the
                // same object in alldata, so getType sees the change.
                if (left.get(position).ISSELECT) {
                    left.get(position).ISSELECT = false;
                } else {
                    left.get(position).ISSELECT = true;
                }
                leftadapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        listRight.setLayoutManager(manager1);
        rightadapter = new RepairPostionAdapter(this);
        listRight.setAdapter(rightadapter);
        rightadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (right.get(position).ISSELECT) {
                    right.get(position).ISSELECT = false;
                } else {
                    right.get(position).ISSELECT = true;
                }
                rightadapter.notifyDataSetChanged();
            }
        });
        // The third list scrolls horizontally and only receives items beyond the first sixteen.
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listother.setLayoutManager(manager2);
        otheradapter = new RepairPostionAdapter(this);
        listother.setAdapter(otheradapter);
        otheradapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (other.get(position).ISSELECT) {
                    other.get(position).ISSELECT = false;
                } else {
                    other.get(position).ISSELECT = true;
                }
                otheradapter.notifyDataSetChanged();
            }
        });
    }


    private void initPicData() {
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listPic.setLayoutManager(manager2);
        picadapter = new PictureAdapter(this);
        listPic.setAdapter(picadapter);
        // pic is passed by reference, so later additions in onActivityResult appear after
        // notifyDataSetChanged without another setNewData.
        picadapter.setNewData(pic);
        picadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /*打开相机*/
    private void takePhoto() {

        // The camera opens only when judgeAndroid11() returns true; otherwise tapping the camera
        // option does nothing here.
        if (judgeAndroid11()) {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(REQUEST_CAMERA);
        }
    }

    /*打开相册*/
    private void choicePic() {
        // The gallery allows up to three images per pick, cropped freely and compressed, so
        // onActivityResult reads getCompressPath for each.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .enableCrop(true)
                .maxSelectNum(3)
                .freeStyleCropEnabled(true)
                .forResult(REQUEST_CAMERA);
    }

    /**
     * Both branches need storage and camera permissions, so the same three are requested for
     * either choice before anything opens.
     */
    public void chooseImage(int type) {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS_STORAGE, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                if (type == 1)
                    takePhoto();
                else
                    choicePic();
            }

            @Override
            public void forbitedPermissons(String[] permissions) {

                // This branch shows a dialog pointing the user to the system settings, while
                // forbitPermissons below only shows a toast.
                showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
            }

            @Override
            public void forbitPermissons() {
                showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so neither the photo list nor the bike
        // number changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each image is stored by its compressed path, the file that upLoad
                            // later reads and encodes.
                            String path = selectList.get(i).getCompressPath();
                            PictureBean picbean = new PictureBean(path);
                            pic.add(picbean);
                        }
                        picadapter.notifyDataSetChanged();
                        // The add button hides only when exactly three photos are held; two photos
                        // keep it visible, so another pick can add more.
                        if (pic.size() == 3) {
                            addPic.setVisibility(View.GONE);
                        } else {
                            addPic.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10009:   //扫码结果
                    try {
                        String dataBeanStr = data.getStringExtra("dataBeanStr");
                        // Only codes starting with one of the two accepted prefixes are parsed;
                        // any other content gets the unrecognised-code toast.
                        if (dataBeanStr.startsWith("http://scan.vendor.example") || dataBeanStr.startsWith("https://rental.portal.example")) {
                            Uri uri = Uri.parse(dataBeanStr);
                            // The bike number is the carId query parameter; setting it on the
                            // field also fires the text watcher, which requests again only if the
                            // value has nine characters.
                            String carid = uri.getQueryParameter("carId");
                            if (!TextUtils.isEmpty(carid)) {
                                bikeNno.setText(carid);
                                getBikeMessage(carid);
                            } else {
                                showToast("扫码失败，请重新扫码或手动输入车辆编号");
                            }
                        } else {
                            showToast("当前二维码无法识别，请扫玉环电单车二维码");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void Fail(String msg) {
        hideProgressDialog();
        // Clearing reportPhoto and picup on any failure means a retry collects upload paths from
        // zero instead of appending to a half-finished set.
        reportPhoto = "";
        picup.clear();
        showToast(msg);
    }

    @Override
    public void F125Scues(F125Responly bean) {
        hideProgressDialog();
        // A result of "0" with a non-empty list is needed; otherwise the server message is shown
        // and the part lists stay as they were.
        if (bean.getResult().equals("0")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<F125Responly.DataDTO> data = bean.getData();
                for (int i = 0; i < data.size(); i++) {
                    // New part names go to the end of alldata, after the sixteen presets. For
                    // example, a reply naming all sixteen presets plus two new parts leaves
                    // alldata with 18 entries.
                    if (!type.contains(data.get(i).getContent())) {
                        type.add(data.get(i).getContent());
                        alldata.add(new RepairPostionBean(data.get(i).getContent(), data.get(i).getId(), data.get(i).getType(), false));
                    }
                }
                // Second pass copies server id and type onto every entry with the same name, so
                // ticking a preset sends the server's id rather than the placeholder "1".
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < alldata.size(); j++) {
                        if (alldata.get(j).content.equals(data.get(i).getContent())) {
                            alldata.get(j).ISSELECT = false;
                            alldata.get(j).content = data.get(i).getContent();
                            alldata.get(j).id = data.get(i).getId();
                            alldata.get(j).type = data.get(i).getType();
                        }
                    }
                }
                // The three lists are subList views over alldata: indices 0 to 7 left, 8 to 15
                // right, and from 16 to the end other. With 18 entries, other holds indices 16 and
                // 17.
                left = alldata.subList(0, 8);
                leftadapter.setNewData(left);
                right = alldata.subList(8, 16);
                rightadapter.setNewData(right);
                // With sixteen or fewer entries the other list keeps its previous contents.
                if (alldata.size() > 16) {
                    other = alldata.subList(16, alldata.size());
                    otheradapter.setNewData(other);
                }
            } else {
                showToast(bean.getMsg());
            }


        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void BT05Scues(BT05Responly bt05Responly) {
        try {
            hideProgressDialog();
            if (bt05Responly.getResult().equals("0")) {
                // The stored path is prePath followed by imgPath, and each successful response
                // adds one path.
                picup.add(bt05Responly.getPrePath() + bt05Responly.getImgPath());
                // The report is sent only when the number of returned paths equals the number of
                // photos, so with three photos the first two responses just collect paths.
                if (picup.size() == pic.size()) {
                    // 所有图片上传完成后，拼接路径并只提交一次报修
                    for (int i = 0; i < picup.size(); i++) {
                        // Paths are joined with a trailing comma, e.g. paths a and b give "a,b,".
                        reportPhoto = reportPhoto + picup.get(i) + ",";
                    }
                    F114Request request = new F114Request();
                    request.bikeNo = bike_no;
                    // Location, service id and IMEI come from the bike lookup rather than the
                    // device; if that lookup was cleared, reading bean throws and the catch below
                    // resets the upload state.
                    request.lat = bean.getData().getLat();
                    request.lng = bean.getData().getLng();
                    request.electricPin = SharePerfUtils.getString(this, "bike_pin");
                    request.serviceId = bean.getData().getServiceId();
                    request.imei = bean.getData().getImei();
                    request.repairPart = typetx;
                    request.reportPhoto = reportPhoto;
                    request.reportDesc = instroce.getText().toString().trim();
                    showLoadDialog("正在报修");
                    model.F114(request);
                }
            } else {
                // A non-zero result discards every path gathered so far, even from earlier
                // successful uploads, so a new submission must upload all photos again.
                reportPhoto = "";
                picup.clear();
                showToast("图片上传失败");
            }
        } catch (Exception e) {
            reportPhoto = "";
            picup.clear();
            showToast("数据异常，请稍后再试");
        }
    }

    @Override
    public void F100Scuess(F100Resopnly bean) {
        // bean is kept only on result "0". A failed lookup clears the previous value.
        if (bean.getResult().equals("0")) {
            this.bean = bean;
        } else {
            this.bean = null;
        }
    }

    @Override
    public void F114Scuess(BaseResponly bean) {
        // State is reset whatever the outcome, and the screen closes only on result "0"; otherwise
        // the message is shown and the user can resubmit.
        reportPhoto = "";
        picup.clear();
        hideProgressDialog();
        showToast(bean.getMsg());
        if (bean.getResult().equals("0")) {
            finish();
        }
    }

    /**
     * Ticked parts are read in list order left, right, then other, each id followed by a comma;
     * ticking parts with ids 3 and 7 gives "3,7,".
     */
    private String getType() {
        List<RepairPostionBean> list = new ArrayList<>();
        list.addAll(left);
        list.addAll(right);
        list.addAll(other);
        String all = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ISSELECT) {
                all = all + list.get(i).id + ",";
            }
        }
        return all;
    }
}
