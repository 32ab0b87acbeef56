/*
 * Scans for BLE devices, connects to one and sends command strings to it through an
 * AndroidPlkBleService. init must run first to create that service and store the name fragment
 * used for matching. scanBleDevice sends every scanned device to a BleManageListener through
 * mHandler. autoConnectBluetooth keeps only devices whose name contains the fragment, picks the
 * one whose MAC address equals the given id, and passes its scan index to connectBluetooth. The
 * connect callbacks set connectFlag, and readCard checks that flag before it sends each command.
 */
package com.example.bluetoothlibrary;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.plk.bluetoothlesdk.PlkBleDeviceInfo;
import com.plk.bluetoothlesdk.PlkBleScanCallback;
import com.plk.bluetoothlesdk.PlkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothManager {
    private Context context;
    private BleManageListener bleManageListener;
    private String deviceName; //设备部分名称
    public static final int HANDLER_MSG_TYPE_SUCCESS = 0;

    /*
     * 表示操作失败
     */
    public static final int HANDLER_MSG_TYPE_FAILED = 1;

    /*
     * 表示异常
     */
    public static final int HANDLER_MSG_TYPE_EXCEPTION = 255;

    /*
     * 表示超时
     */
    public static final int HANDLER_MSG_TYPE_TIMEOUT = 254;

    /*
     * 表示取消
     */
    public static final int HANDLER_MSG_TYPE_CANCELD = 253;

    /*
     * 表示处理中
     */
    public static final int HANDLER_MSG_TYPE_ON_PROCESSING = 101;
    /**
     * Set to 1 only by onConnectSuccess and to 0 by a disconnect or a lost link; a failed connect
     * leaves it unchanged.
     */
    private int connectFlag = 0;  //连接标识，1：为连接成功；其他：断开连接

    public int getConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(int connectFlag) {
        this.connectFlag = connectFlag;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager, so
     * listener calls run there. Messages are dropped until scanBleDevice has set a listener. A
     * non-success message and a success with an empty list both report 10005.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if ( bleManageListener == null){
                return;
            }
            if (msg.what != HANDLER_MSG_TYPE_SUCCESS) {
                bleManageListener.setBleListNoneListener(ErrorCode._10005);
            } else {
                @SuppressWarnings("unchecked")
                List<BlueDeviceEntity> blueDeviceEntities = (List<BlueDeviceEntity>) msg.obj;
                if (blueDeviceEntities.size()>0){
                    bleManageListener.setBleListListener(blueDeviceEntities);
                }else{
                    bleManageListener.setBleListNoneListener(ErrorCode._10005);
                }
            }
        }
    };


    /**
     * Null until init runs, and the scan, connect, disconnect and read methods all dereference it.
     */
    private AndroidPlkBleService plkBleService;

    /**
     * 初始化
     * @param context
     * @param deviceName
     */
    public void init(Context context,String deviceName){
        this.plkBleService = new AndroidPlkBleService(context);
        this.deviceName = deviceName;
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnectBle() {
        // If disConnect throws, the exception is only printed and connectFlag keeps its old value.
        try {
            plkBleService.disConnect();
            setConnectFlag(0);
        } catch (PlkException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动连接蓝牙
     * @param context
     * @param eqiuId
     * @param callback
     */
    public void autoConnectBluetooth(Context context,String eqiuId,PlkBleConnectCallback callback){
        // If checkPhoneBle returns anything but 10000, the method returns without scanning and
        // without calling the callback.
        int connectCode = checkPhoneBle(context);
        if ( connectCode == ErrorCode._10000){
            plkBleService.scanBleDevice(new PlkBleScanCallback() {
                @Override
                public void onScannedWithDevice(PlkBleDeviceInfo deviceInfo) {

                }

                @Override
                public void onScannedFinish(final ArrayList<PlkBleDeviceInfo> deviceInfoList) {
                    // Matching and connecting run on a new single-thread executor instead of
                    // inside onScannedFinish. The callback's failure calls from this path arrive
                    // on that worker thread. shutdown at the end lets the submitted task finish
                    // and then releases the thread.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            List<BlueDeviceEntity> deviceArray = new ArrayList<>();
                            for (int i = 0; i < deviceInfoList.size(); i++) {
                                PlkBleDeviceInfo plkBleDeviceInfo = deviceInfoList.get(i);
                                String name = plkBleDeviceInfo.getDevice().getName();
                                //匹配指定名称的蓝牙设备
                                if (!TextUtils.isEmpty(name)){
                                    // This is a substring match: a deviceName of "X" accepts both
                                    // "X-1" and "AX".
                                    if (name.contains(deviceName)){
                                        // Keeps index i into the full scan list, so skipping
                                        // devices here does not shift the index that
                                        // connectBluetooth receives.
                                        deviceArray.add(new BlueDeviceEntity(plkBleDeviceInfo.getDevice().getAddress(),name,i));
                                    }
                                }
                            }
                            // Take scanned devices [0:"X-1",mac1], [1:null], [2:"X-2",mac2], with
                            // deviceName "X" and eqiuId mac2. Entries 0 and 2 are kept, and then
                            // connectBluetooth(2) is called. With no name match the result is
                            // 10004; with a name match but no MAC match it is 10005.
                            if (deviceArray.size() ==0){
                                if (null != callback){
                                    callback.onConnectFailed(ErrorCode._10004);
                                }
                                return;
                            }
                            //连接指定id的设备
                            for (BlueDeviceEntity entity : deviceArray){
                                // An exact, case-sensitive compare; the first entry that matches
                                // is connected and the loop ends.
                                if (entity.getMacAddr().equals(eqiuId)){
                                    connectBluetooth(entity.getPosition(),callback);
                                    return;
                                }
                            }
                            if (null != callback){
                                callback.onConnectFailed(ErrorCode._10005);
                            }
                        }
                    });
                    executorService.shutdown();
                }

                @Override
                public void onScannedFailed(String errorinformation) {
                    // The error text is discarded, so a scan failure looks the same as a device
                    // that was not found.
                    if (null != callback){
                        callback.onConnectFailed(ErrorCode._10005);
                    }
                }
            });
        }
    }

    /**
     * 判断手机蓝牙功能是否开启
     */
    public int checkPhoneBle(Context context){
        // Stored for goToOpenBluetooth's dialog. The checks run in this order: adapter present,
        // adapter enabled, location permission.
        this.context = context;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return ErrorCode._10001;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            return ErrorCode._10002;
        }
        // Fails only when both coarse and fine location are denied; either one granted is enough.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ErrorCode._10003;
        }
        return ErrorCode._10000;
    }


    /**
     * 跳转到手机蓝牙设置页面
     */
    private void goToOpenBluetooth(){
        // Uses the context last stored by checkPhoneBle or scanBleDevice; the button handler casts
        // it to Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("该功能需要开启蓝牙功能，请前往手机设置中开启蓝牙功能");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((Activity)context).startActivity(new Intent(
                        Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
        // The dialog can be closed only with its positive button.
        builder.setCancelable(false);
        builder.create().show();
    }


    /**
     * 连接蓝牙设备
     * @param deviceIndex
     * @param callback
     */
    public void connectBluetooth(int deviceIndex, final PlkBleConnectCallback callback) {
        try {
            // Exceptions are printed and reported to the callback as a failure. A successful connection sets the
            // connected flag that readCard checks.
            plkBleService.connectDevice(deviceIndex, new PlkBleConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    setConnectFlag(1);
                    if (callback != null) {
                        callback.onConnectSuccess();
                    }
                }

                @Override
                public void onConnectFailed(int errorcode) {
                    if (callback != null) {
                        callback.onConnectFailed(errorcode);
                    }
                }

                @Override
                public void onConnectLost() {
                    // Clearing the flag makes every later readCard command return 10007 until the
                    // device connects again.
                    setConnectFlag(0);
                    if (callback != null) {
                        callback.onConnectLost();
                    }
                }
            });
        } catch (PlkException e) {
            e.printStackTrace();
            if (callback != null) {
                // A synchronous exception from connectDevice is reported as 10005.
                callback.onConnectFailed(ErrorCode._10005);
            }
        }
    }



    /**
     * 搜索蓝牙设备
     * @param context
     * @param listener
     */
    public void scanBleDevice(Context context, final BleManageListener listener) {
        this.context = context;
        // Replaces any earlier listener; mHandler reads this field when the results arrive.
        this.bleManageListener = listener;
        plkBleService.scanBleDevice(new PlkBleScanCallback() {
            @Override
            public void onScannedWithDevice(PlkBleDeviceInfo deviceInfo) {

            }

            @Override
            public void onScannedFinish(ArrayList<PlkBleDeviceInfo> deviceInfoList) {
                List<BlueDeviceEntity> deviceArray = new ArrayList<>();
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    PlkBleDeviceInfo plkBleDeviceInfo = deviceInfoList.get(i);
                    String name = plkBleDeviceInfo.getDevice().getName();
                    // No name filtering here, so entries can have null names.
                    deviceArray.add(new BlueDeviceEntity(plkBleDeviceInfo.getDevice().getAddress(),name,i));
                }
                // Posted even when the list is empty; the handler turns that case into 10005.
                postMessage(mHandler, HANDLER_MSG_TYPE_SUCCESS, deviceArray);
            }

            @Override
            public void onScannedFailed(String errorinformation) {
                // The message text reaches the handler, but the handler reports only 10005.
                postMessage(mHandler, HANDLER_MSG_TYPE_EXCEPTION, errorinformation);
            }
        });

    }

    public void postMessage(Handler handler, int msgType, Object message) {
        Message msg = new Message();
        msg.what = msgType;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * 开始读卡
     * @param command
     */
    public BleData readCard(String [] command){
        // A null or empty array returns 10009 before the device is touched.
        if (command ==null ||command.length ==0){
            return  new BleData(false,ErrorCode._10009);
        }
        BleData bleData = null;
        try {
            // Runs once before the first command. readCard(String) catches its own exceptions, so
            // 10008 can come only from this reset.
            plkBleService.resetDevice();
            // Stops at the first failed command and returns its result. When every command
            // succeeds, only the last command's response is returned; for ["A","B"] that is B's.
            for (int i1 = 0; i1 < command.length; i1++) {
                bleData = readCard(command[i1]);
                if (!bleData.isSuccess()){
                    return bleData;
                }
            }
        } catch (PlkException e) {
            return new BleData(false,ErrorCode._10008);
        }
        return bleData;
    }

    /**
     * 读卡
     */
    private BleData readCard(String command) {
        // Checked before each command, so if the link drops mid-batch, the next command returns
        // 10007.
        if ( getConnectFlag() == 1){
            String relut = null;
            try {
                relut = plkBleService.transmitDataSync(command);
            } catch (PlkException e) {
                return new BleData(false,ErrorCode._10006);
            }
            // Every command and its response are logged at error level.
            Log.e("ble_adu","指令：" +command+";relut:"+relut);
            if(!TextUtils.isEmpty(relut)){
                // Only a non-empty response ending in "9000" succeeds, and it is returned whole,
                // suffix included. Any other reply, like an exception, gives 10006.
                if (relut.endsWith("9000")){
                    return new BleData(true,relut,ErrorCode._10000);
                }
                return new BleData(false,ErrorCode._10006);
            }
            return new BleData(false,ErrorCode._10006);
        }else{
            return new BleData(false,ErrorCode._10007);
        }
    }
}
