/*
 * Holds rationale texts and matching permission arrays for runtime permission requests. Each text
 * names the app features that need its permissions, and the arrays group the permissions to match
 * those texts.
 */
package com.velroria.yuhuansmk.utils.PersionssUtils;

import android.Manifest;

public class PersionConstant {


    /**
     * The text fields are not final, so any code can reassign them at runtime, unlike the arrays
     * below.
     */
    public static String camer="在使用APP过程中，当使用扫码、拍照上传、人脸识别等功能时，我们会申请APP相机权限";

    public static String loction="在使用APP过程中，当使用领取消费券、服务网点、绑卡开户等功能时，" +
            "我们会申请APP定位权限进行区域判定和网点推荐,同时作为账号风险管控因素";

    public static String storage="在使用APP过程中，当使用应用内更新、访问相册、视频上传、文件下载等" +
            "功能时我们会申请存储权限";
    /**
     * storage1 mentions both storage and camera, matching STORAGE1, which holds write storage plus
     * camera.
     */
    public static String storage1="在使用APP过程中，当使用应用内更新、访问相册、视频上传、文件下载等功能" +
            "时，我们会申请存储权限和相机权限";
    /**
     * storage2 pairs with STORAGE2, which holds read and write storage plus audio recording.
     */
    public static String storage2="在使用APP过程中，当使用视频上传等功能时，我们会申请存储权限和录音权限";


    public static final String[] CAMERA={Manifest.permission.CAMERA};
    public static final String[] PHONESTATE={Manifest.permission.READ_PHONE_STATE};
    /**
     * Only fine location is listed, and PermissionNameConvert maps it to the same name as coarse
     * location.
     */
    public static final String[] LOCATION={Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] MICROPHONE={Manifest.permission.RECORD_AUDIO};
    public static final String[] STORAGE={Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE1={Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public static final String[] STORAGE2={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    /**
     * STORAGE3 holds write storage alone and has no text field of its own.
     */
    public static final String[] STORAGE3={Manifest.permission.WRITE_EXTERNAL_STORAGE};


}
