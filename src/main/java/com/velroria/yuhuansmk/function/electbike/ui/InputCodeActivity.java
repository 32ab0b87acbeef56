/*
 * A screen where the user types a bike number by hand and sends it back to the calling activity. A
 * text watcher enables the confirm button only while the trimmed entry is at least nine characters
 * long. Confirming returns the number under "bike_no" with RESULT_OK and then closes the screen.
 * The light icon toggles the camera torch: it asks for camera permission the first time, and it
 * tracks the on/off state in a flag shared by the click handler and the permission callback.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.Manifest;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.input_code)
    public EditText inputCode;

    @BindView(R.id.but)
    public Button but;

    @BindView(R.id.open_light)
    public ImageView openLight;

    /**
     * Both cameraManager and cameraId stay null until the camera permission callback succeeds.
     * isFlashlightOn turns true only after that, which lets the off branch use them.
     */
    private CameraManager cameraManager;
    private boolean isFlashlightOn = false;
    private String cameraId;


    @Override
    protected void init() {
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        // 输入至少9位后按钮才可点击
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The check uses the trimmed text, so "12345678 " has length 8 and keeps the
                // button grey and unclickable.
                if (editable.toString().trim().length() >= 9) {
                    but.setClickable(true);
                    but.setBackgroundResource(R.drawable.bg_stold_blue_14);
                } else {
                    but.setClickable(false);
                    but.setBackgroundResource(R.drawable.bike_gray_but_radio14);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_input_code;
    }

    @OnClick({R.id.but,R.id.open_light})
    public void onBindClick(View view) {
        switch (view.getId()){
            case R.id.but:
                String bikeNo = inputCode.getText().toString().trim();
                // The length is checked again here, so a short entry simply leaves the screen open
                // and returns nothing.
                if (bikeNo.length() < 9) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("bike_no",bikeNo);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.open_light:
                //开关手电筒
                if (!isFlashlightOn) {
                    openflight();
                } else {
                    // setTorchMode exists only from API 23. On older versions only the flag is
                    // reset.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            cameraManager.setTorchMode(cameraId, false);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    isFlashlightOn = false;
                }
                break;

        }


    }

    private void openflight() {
        // Below API 21 nothing happens, so the flag stays false and each tap tries again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    cameraManager = (CameraManager) context.getSystemService(context.CAMERA_SERVICE);
                    try {
                        // Uses the first id the camera service lists.
                        cameraId = cameraManager.getCameraIdList()[0];
                        // On API 21 and 22 the torch is not switched, but the flag still becomes
                        // true, so the next tap takes the off branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            cameraManager.setTorchMode(cameraId, true);
                        }
                        isFlashlightOn = true;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void forbitedPermissons(String[] permissions) {
                    // Both denial callbacks show the same toast telling the user to enable the
                    // camera in the phone's settings.
                    showToast("您已禁止相机权限，如需要使用请前往手机设置");
                }

                @Override
                public void forbitPermissons() {
                    showToast("您已禁止相机权限，如需要使用请前往手机设置");
                }
            });

        }
    }
}
