/*
 * Lets the user rate each item of an order, plus one extra delivery row, and submits the ratings
 * as comments. initView turns the incoming order's items into editable rows: initOrderItem appends
 * the delivery row, then initCommentInfo builds one CommentInfo per real item at the same index.
 * The adapter callbacks write stars, labels, typed text and Base64 image strings into those
 * CommentInfo objects. Adding a photo goes through the permission check, a bottom popup and
 * onActivityResult, which re-encodes images on a background thread and hides the progress dialog
 * through mHandler. submitComment sends the whole list as JSON.
 */
package com.welrator.order.ui.activity.comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.CommentAddAdapter;
import com.welrator.order.bean.CommentInfo;
import com.welrator.order.bean.FoodInfo;
import com.welrator.order.bean.ImageInfo;
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.bean.OrderItem;
import com.welrator.order.bean.StarInfo;
import com.welrator.order.bean.crop.CommonLable;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.camera.PhotoUtils;
import com.welrator.order.dialog.TakePhotoPopwindow;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.Base64Utils;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddCommentActivity extends BaseActivity {
    private TextView  submit_comment;
    private RecyclerView rv_add_comment;
    private CommentAddAdapter commentAddAdapter;
    private List<OrderItem> orderItemList;
    private List<CommentInfo> commentInfos;
    private PhotoUtils photoUtils;
    /**
     * Row index saved by lookAndAddImage so that onActivityResult, which runs after the camera or
     * gallery returns, knows which row's image list gets the new picture.
     */
    private int mParentPostion;
    private int mPosition;
    private String orderNo;
    private RelativeLayout comment_parent;
    /**
     * Text typed per row, keyed by row index, so that a label toggle can rebuild the content
     * without losing what the user wrote.
     */
    private Map<Integer, String> typedRemarks = new HashMap<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected void initView() {
        initTitleBar("评价");
        initStatusBar(false);
        // The order must arrive under the "orderInfo" extra; its item list is changed in place
        // below and gains the delivery row.
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        orderNo = orderInfo.getId();
        orderItemList = orderInfo.getOrderItems();
        // initOrderItem must run before initCommentInfo, whose loop stops at size()-1 because the
        // last row is the appended delivery row.
        initOrderItem();
        initCommentInfo();
        comment_parent = (RelativeLayout) findViewById(R.id.comment_parent);
        rv_add_comment = (RecyclerView) findViewById(R.id.rv_add_comment);
        submit_comment = (TextView) findViewById(R.id.submit_comment);
        submit_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks of submitComment hide this dialog again.
                showProgressDialog();
                submitComment();
            }
        });
        commentAddAdapter = new CommentAddAdapter(this,orderItemList, new CommentAddAdapter.OnItemClickListener() {
            @Override
            public void deleteImage(int imageNum,int position) {
              // imageNum is the row and position the picture within it; the row's Base64 string is
              // rebuilt so the removed picture is not submitted.
              orderItemList.get(imageNum).getImageInfos().remove(position);
              commentAddAdapter.notifyDataSetChanged();
              //重新编码图片
                setBase64Images(imageNum, orderItemList.get(imageNum).getImageInfos());
            }

            @Override
            public void lookAndAddImage(int imageNum,int position) {
                mParentPostion = imageNum;
                mPosition = position;
                // Only slots 0 to 2 open the picker, so a tap on slot 3 or later, such as the add
                // slot once three pictures are present, does nothing.
                if(position < 3) {
                    getPermissionToStorage();
                }
            }

            @Override
            public void getStar(int parentPosition,int position) {
                // Stars up to and including the tapped one are selected, so num ends as position +
                // 1; tapping the third star (position 2) gives 3.
                int num = 0;
                for (StarInfo starInfo : orderItemList.get(parentPosition).getStarInfos()) {
                    starInfo.setSelected(false);
                }
                for (int i = 0; i < position+1; i++) {
                    orderItemList.get(parentPosition).getStarInfos().get(i).setSelected(true);
                    num += 1;
                }
                LogUtils.e("starNum=="+num);
                commentAddAdapter.notifyDataSetChanged();
                //添加星级
                if(parentPosition != orderItemList.size()-1) {
                    commentInfos.get(parentPosition).setQualityStar(num);
                }
                //配送星级
                if(parentPosition == orderItemList.size()-1) {
                    for (CommentInfo commentInfo : commentInfos) {
                        commentInfo.setDeliveryStar(num);
                    }
                }
            }

            @Override
            public void getRemark(int parentPosition, int childPosition) {
                List<CommonLable> commonLableList = orderItemList.get(parentPosition).getCommonLables();
                // Rows without labels skip the toggle and only rebuild the content.
                if(commonLableList != null  && commonLableList.size() > 0) {
                    commonLableList.get(childPosition).setSelected(!commonLableList.get(childPosition).isSelected());
                }
                // The typed remark is kept apart from the labels, so the labels are not
                // duplicated. For example, "Tasty,Fast,good" keeps "good" and becomes
                // "Fast,good" if Tasty is deselected.
                String content = typedRemarks.get(parentPosition);
                String s = getAllDesc(parentPosition, content);
                // parentPosition equals commentInfos.size() only for the delivery row, which has
                // no CommentInfo, so it is skipped.
                if(commentInfos.size() != parentPosition) {
                    commentInfos.get(parentPosition).setContent(s);
                }
                commentAddAdapter.notifyDataSetChanged();
            }

            @Override
            public void getCommentDesc(int parentPosition, String desc) {
                    typedRemarks.put(parentPosition, desc);
                    String allDesc = getAllDesc(parentPosition,desc);
                    //添加评论内容最后一个item是配送服务
                    if(commentInfos.size() != parentPosition) {
                        commentInfos.get(parentPosition).setContent(allDesc);
                    }
            }
        });
        rv_add_comment.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rv_add_comment.setAdapter(commentAddAdapter);
    }

    /**
     * Joins the row's selected label texts, each followed by a comma, then appends desc; with only
     * "Spicy" selected, desc "ok" gives "Spicy,ok", while an empty desc gives "Spicy," trimmed to
     * "Spicy". No labels and no text give an empty string.
     */
    private String getAllDesc(int parentPosition,String desc) {
            StringBuffer stringBuffer = new StringBuffer();
            List<CommonLable> commonLableList = orderItemList.get(parentPosition).getCommonLables();
            if(commonLableList != null  && commonLableList.size() > 0) {
                for (CommonLable commonLable : commonLableList) {
                    if(commonLable.isSelected()) {
                        stringBuffer.append(commonLable.getContent());
                        stringBuffer.append(",");
                    }
                }
            }
            String s = stringBuffer.toString();
            if(!TextUtils.isEmpty(desc)) {
                s += desc;
            } else {
                if(!TextUtils.isEmpty(s)){
                    s = s.substring(0,s.lastIndexOf(","));
                }
            }
        return s;
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Every CommentInfo, one per real item, goes out in a single JSON array. A "code" of "1"
        // opens the success screen and closes this one; any other code shows the server's
        // "message" and leaves the form as it is for another try.
        Networks.saveComment(JSON.toJSONString(commentInfos), new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject parse) {
                hideProgressDialog();
                int code = Integer.valueOf(parse.getString("code"));
                if(code == 1) {
                    startActivity(new Intent(AddCommentActivity.this,CommentSuccessActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(AddCommentActivity.this,parse.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showToast(AddCommentActivity.this,"网络异常,请稍后重试");
            }
        });
    }

    /**
     * Lazily creates one PhotoUtils and reuses it, so onActivityResult reads the path and uri from
     * the same instance that started the capture.
     */
    private PhotoUtils getInstance() {
        if (photoUtils == null) {
            photoUtils = new PhotoUtils(this);
        }
        return photoUtils;
    }


    private void getPermissionToStorage() {

        int sdkInt = Build.VERSION.SDK_INT;
        // From API 23 camera and storage need runtime grants; below that they are granted at
        // install, so the popup opens directly.
        if (sdkInt >= Build.VERSION_CODES.M) {
            int permission1 = ActivityCompat.checkSelfPermission(AddCommentActivity.this, Manifest.permission.CAMERA);
            int permission2 = ActivityCompat.checkSelfPermission(AddCommentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission1 == PackageManager.PERMISSION_GRANTED &&
                    permission2 == PackageManager.PERMISSION_GRANTED) {
                takePhotoAndOpenAlbum();
            } else {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 0x1003 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(AddCommentActivity.this, permissions, 0x1003);
            }
        } else {
            takePhotoAndOpenAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x1003:
                // Index 0 is CAMERA and 1 is WRITE_EXTERNAL_STORAGE, the order of the requested
                // array; both must be granted to open the popup.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoAndOpenAlbum();
                } else {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other request code also shows the denial toast.
            default:
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private void takePhotoAndOpenAlbum() {
        // Both popup actions go through getInstance, and their results come back in
        // onActivityResult.
        final TakePhotoPopwindow takePhotoPopwindow = new TakePhotoPopwindow(AddCommentActivity.this, new TakePhotoPopwindow.OnItemClickListener() {
            @Override
            public void takePhoto() {
                getInstance().takePic();

            }

            @Override
            public void openAlbum() {
                getInstance().getPicGallery();
            }
        });
        // The background is dimmed to 0.5 when shown and set back to full opacity here, however
        // the popup is closed.
        takePhotoPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                takePhotoPopwindow.changeBgColor(AddCommentActivity.this, 1.0f);

            }
        });

        takePhotoPopwindow.setMyContentView(R.layout.bottom_popu)
                .initParams(false, 0, 0)
                .changeBgColor(AddCommentActivity.this, 0.5f)
                .showAtLocation(comment_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  //设置位置
    }

    private void initCommentInfo() {
        commentInfos = new ArrayList<>();
        // The bound size()-1 skips the delivery row, so index i here matches row i of
        // orderItemList, which the callbacks rely on. Both ratings start at the star count, 5,
        // matching the all-selected stars each row starts with.
        for(int i = 0 ; i < orderItemList.size()-1 ; i ++) {
            CommentInfo commentInfo = new CommentInfo();
            int qualityStarInfo = orderItemList.get(i).getStarInfos().size();
            commentInfo.setQualityStar(qualityStarInfo);
            int deliveryStarInfo = orderItemList.get(i).getStarInfos().size();
            commentInfo.setDeliveryStar(deliveryStarInfo);
            commentInfo.setItemId(orderItemList.get(i).getId());
            commentInfo.setOrderNo(orderNo);
            commentInfos.add(commentInfo);
        }
    }

    private void initOrderItem() {
        // An empty list gets no delivery row either, and initCommentInfo then creates no
        // CommentInfo.
        if(orderItemList != null && orderItemList.size() > 0) {
            for (OrderItem orderItem : orderItemList) {
                    // Each call builds new lists, so rows never share star, image or label objects
                    // and a selection in one row leaves the others unchanged.
                    orderItem.setStarInfos(getStarInfos());
                    orderItem.setImageInfos(getImageInfos());
                    orderItem.setCommonLables(getCommonLableList());
            }
            // The delivery row gets stars only, with no images and no labels.
            OrderItem deliveryOrderItem = new OrderItem();
            deliveryOrderItem.setStarInfos(getStarInfos());
            //最后一项为配送服务
            FoodInfo foodInfo = new FoodInfo();
            foodInfo.setProName("配送服务");
            foodInfo.setProImage("-1");
            deliveryOrderItem.setProduct(foodInfo);
            orderItemList.add(deliveryOrderItem);
        }
    }

    private List<CommonLable> getCommonLableList() {
        // Labels come from the cached "cropList" JSON, taking the entry whose corpNo equals the
        // cached "cropNo"; no cache or no match returns null. Parsing anew on each call gives
        // every row its own CommonLable objects.
        String corpNo = (String) SPUtils.get(this, "cropNo", "");
        String cropStr = (String) SPUtils.get(this, "cropList", "");
        List<CommonLable> commonLables = null;
        if (!TextUtils.isEmpty(cropStr)) {
            List<CropInfo> cropInfos = JSON.parseArray(cropStr, CropInfo.class);
            for (CropInfo cropInfo : cropInfos) {
                if (cropInfo.getCorpNo().equals(corpNo)) {
                    commonLables = cropInfo.getCommentLabelList();
                    break;
                }
            }
        }
        return commonLables;
    }

    private List<ImageInfo> getImageInfos() {
        List<ImageInfo> imageInfos = new ArrayList<>();
        // A single entry with showAdd set acts as the add slot; onActivityResult keeps it at the
        // end of the list.
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setShowAdd(true);
        imageInfos.add(imageInfo);
        return imageInfos;
    }

    private List<StarInfo> getStarInfos() {
        List<StarInfo> starInfos = new ArrayList<>();
        // Five stars, all selected, so each row starts at a rating of 5.
        starInfos.add(new StarInfo(true));
        starInfos.add(new StarInfo(true));
        starInfos.add(new StarInfo(true));
        starInfos.add(new StarInfo(true));
        starInfos.add(new StarInfo(true));
        return starInfos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoUtils.REQUEST_TAKE_PHOTO) {
                String path = getInstance().getPath();
                // Broadcasting the file's uri asks the media scanner to index the new photo.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, getInstance().getUri());
                AddCommentActivity.this.sendBroadcast(intent);
                List<ImageInfo> imageInfos = orderItemList.get(mParentPostion).getImageInfos();
                imageInfos.add(new ImageInfo(path,false));
                // Swapping the last two keeps the add slot last: [add] becomes [add, p1], then
                // [p1, add].
                Collections.swap(imageInfos, imageInfos.size() - 2,imageInfos.size() - 1);
                commentAddAdapter.notifyDataSetChanged();
            }
            if (requestCode == PhotoUtils.REQUEST_GALLERY) {
                // Only the first path of the gallery result is used.
                List<String> paths = (ArrayList<String>) data.getSerializableExtra("uri");
                if (paths != null && paths.size() > 0) {
                    List<ImageInfo> imageInfos = orderItemList.get(mParentPostion).getImageInfos();
                    imageInfos.add(new ImageInfo(paths.get(0),false));
                    Collections.swap(imageInfos, imageInfos.size() - 2,imageInfos.size() - 1);
                    commentAddAdapter.notifyDataSetChanged();
                }
            }
            // Base64 encoding of every real row runs off the main thread, then message 0 hides the
            // dialog through mHandler. This runs for any RESULT_OK result, whatever the request
            // code.
            showProgressDialog();
            new Thread(new Runnable() {
                @Override public void run() {

                    if(orderItemList != null && orderItemList.size() > 0) {
                        for(int i = 0 ; i < orderItemList.size()-1 ; i ++) {
                            List<ImageInfo> imageInfos = orderItemList.get(i).getImageInfos();
                            setBase64Images(i, imageInfos);
                        }
                    }
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }

    }

    /**
     * Joins the Base64 string of each image with a non-empty path using "|": images A and B give
     * "A|B|", trimmed to "A|B". If none has a path, images is set to null, and a null or empty
     * list leaves the CommentInfo unchanged. i indexes commentInfos, so it must be a real row.
     */
    private void setBase64Images(int i, List<ImageInfo> imageInfos) {
        if (imageInfos != null) {
            if (imageInfos.size() > 0) {
                String images = "";
                for (ImageInfo imageInfo : imageInfos) {
                    if (!TextUtils.isEmpty(imageInfo.getPath())) {
                        String bitmap = Base64Utils.bitmapToString(imageInfo.getPath());
                        images += bitmap + "|";
                    }
                }
                if(!TextUtils.isEmpty(images)) {
                    String substring = images.substring(0, images.lastIndexOf("|"));
                    commentInfos.get(i).setImages(substring);
                } else {
                    commentInfos.get(i).setImages(null);
                }
            }
        }
    }
    /**
     * Receives the message the encoding thread sends once it ends and hides the progress dialog;
     * other codes are ignored.
     */
    private BaseActivity.StaticHandler mHandler =new BaseActivity.StaticHandler(this,
            new BaseActivity.MyHandlerMessageInterface() {
                @Override
                public void onHandlerMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            hideProgressDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
}
