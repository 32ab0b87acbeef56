/*
 * Obtains one location fix as soon as it is constructed and reports it on the main thread to up to
 * two callbacks. The constructor checks permission and picks a provider, then startLocationProcess
 * asks the LocationManager for a single update and arms a timeout on the same main-thread Handler.
 * Whichever of onLocationChanged or onLocationTimeout runs first shuts off the other's path. A fix
 * goes through notifySuccess, which hands raw coordinates to the first callback and, for the
 * second, reverse-geocodes on a worker thread into a JSONObject with a fixed set of keys. Failures
 * are reported only to the first callback.
 */
package com.velroria.yuhuansmk.utils.Location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位管理工具类
 */
public class LocationManagerUtils implements LocationListener {

    /**
     * Measured from the moment requestSingleUpdate is issued; when it elapses, onLocationTimeout
     * withdraws the listener and reports failure.
     */
    private static final long LOCATION_TIMEOUT_MS = 10000; // 10秒超时

    private final Context mContext;
    /**
     * Either callback may be null; the notify methods check each one before calling it.
     */
    private final LocationManagerCallBack mCallback;
    private final LocationManagerCallBack2 mCallback2;
    private final LocationManager mLocationManager;
    /**
     * Bound to the main looper, so the timeout, the posted callbacks and the location update all
     * run on one thread and never overlap.
     */
    private final Handler mMainHandler;
    /**
     * Kept as one instance because removeCallbacks matches by identity; a fresh
     * this::onLocationTimeout at each use would be a different object that could not cancel the
     * posted one.
     */
    private final Runnable mTimeoutRunnable = this::onLocationTimeout;

    /**
     * Starts the request immediately, with no separate start call. Early failures are posted
     * rather than delivered inline, so the callback runs only after the constructor has returned.
     */
    public LocationManagerUtils(Context context, LocationManagerCallBack callback, LocationManagerCallBack2 callback2) {
        // Holds the application context rather than the caller's, so the listener and the worker
        // thread do not keep an Activity alive.
        this.mContext = context.getApplicationContext();
        this.mCallback = callback;
        this.mCallback2 = callback2;
        this.mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        this.mMainHandler = new Handler(Looper.getMainLooper());

        if (!hasLocationPermission()) {
            notifyFailure("位置权限未授予");
            return;
        }

        if (getBestProvider() == null) {
            notifyFailure("无可用定位提供器");
            return;
        }

        startLocationProcess();
    }

    /**
     * 开始定位流程
     */
    @SuppressLint("MissingPermission")
    private void startLocationProcess() {
        // 再次检查权限
        if (!hasLocationPermission()) {
            notifyFailure("位置权限未授予");
            return;
        }

        // The provider is recomputed here rather than passed in, so it reflects enabled state at
        // the moment of the request.
        String provider = getBestProvider();
        if (provider == null) {
            notifyFailure("无可用定位提供器");
            return;
        }

        // 请求单次更新
        try {
            // The main looper is passed so that onLocationChanged arrives on the same thread as
            // the timeout Runnable. The timeout is armed only after the request call returns, so a
            // SecurityException leaves nothing pending.
            mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            // 设置超时回调
            mMainHandler.postDelayed(mTimeoutRunnable, LOCATION_TIMEOUT_MS);
        } catch (SecurityException e) {
            // Permission can be revoked after the check above, so the request itself may still
            // throw; the exception message becomes the failure reason.
            notifyFailure("权限异常: " + e.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchLastKnownLocation(String provider) {
        try {
            Location lastKnownLocation = mLocationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null && isLocationValid(lastKnownLocation)) {
                notifySuccess(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            }
        } catch (SecurityException e) {
            // 缓存获取失败，不影响后续请求新定位
        }
    }

    private boolean isLocationValid(Location location) {
        return System.currentTimeMillis() - location.getTime() < 5 * 60 * 1000000;
    }

    private void onLocationTimeout() {
        // Withdraws the listener before reporting, so a late fix cannot also reach notifySuccess
        // after failure has been reported.
        mLocationManager.removeUpdates(this);
        notifyFailure("定位超时");
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission counts as granted.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取最佳定位提供器
     */
    private String getBestProvider() {
        // 优先网络定位，次选GPS
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Only enabled state is checked; when both providers are enabled, the network one
            // always wins.
            return LocationManager.NETWORK_PROVIDER;
        }

        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }

        // Null means neither provider is enabled; both callers turn this into a failure instead of
        // requesting updates.
        return null;
    }

    /**
     * 反向地理编码获取地址信息
     * @param latitude 纬度
     * @param longitude 经度
     * @param type 地址类型：1-国家, 2-省份, 3-城市, 4-区县, 5-街道, 6-具体位置
     * @return 地址信息字符串
     */
    private String getAddressFromLocation(double latitude, double longitude, String type) {
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addressList;
        String addressInfo = "";

        try {
            addressList = geocoder.getFromLocation(latitude, longitude, 1);

            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                StringBuilder result = new StringBuilder();

                switch (type) {
                    case "1":
                        if (address.getCountryName()!= null){
                            result.append(address.getCountryName());
                        }
                        break;
                    case "2":
                        if (address.getAdminArea()!= null){
                            result.append(address.getAdminArea());
                        }
                        break;
                    case "3":
                        if (address.getLocality()!= null){
                            result.append(address.getLocality());
                        }
                        break;
                    case "4":
                        if (address.getSubLocality()!= null){
                            result.append(address.getSubLocality());
                        }
                        break;
                    case "5":
                        if (address.getThoroughfare()!= null){
                            result.append(address.getThoroughfare());
                        }
                        break;
                    case "6":
                        if (address.getFeatureName()!= null){
                            result.append(address.getFeatureName());
                        }
                        break;
                }

                addressInfo = result.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
            addressInfo = "地址解析失败: " + e.getMessage();
        }

        return addressInfo;
    }

    /**
     * 反向地理编码获取地址信息并返回JSON对象
     * @param latitude 纬度
     * @param longitude 经度
     * @param type 地址类型：1-国家, 2-省份, 3-城市, 4-区县, 5-街道, 6-具体位置
     * @return 包含地址信息的JSON对象
     */
    private JSONObject getJsonAddressFromLocation(double latitude, double longitude, String type) {
        // Returns a JSONObject whose status is success, empty or error instead of throwing. In the
        // empty and error cases, the address fields are blank strings and latitude and longitude
        // echo the requested coordinates.
        JSONObject resultJson = new JSONObject();
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addressList;
        
        try {
            // A blocking lookup, which is why notifySuccess calls this from a worker thread; only
            // the first result is used.
            addressList = geocoder.getFromLocation(latitude, longitude, 1);

            if (addressList != null && !addressList.isEmpty()) {
                // Each component is stored as a string, with null replaced by "", so the same key
                // set appears whether or not the geocoder filled a field.
                Address address = addressList.get(0);
                
                // 添加所有地址组件到JSON
                resultJson.put("country", address.getCountryName() != null ? address.getCountryName() : "");
                resultJson.put("countryCode", address.getCountryCode() != null ? address.getCountryCode() : "");
                resultJson.put("adminArea", address.getAdminArea() != null ? address.getAdminArea() : "");
                resultJson.put("locality", address.getLocality() != null ? address.getLocality() : "");
                resultJson.put("subAdminArea", address.getSubAdminArea() != null ? address.getSubAdminArea() : "");
                resultJson.put("subLocality", address.getSubLocality() != null ? address.getSubLocality() : "");
                resultJson.put("thoroughfare", address.getThoroughfare() != null ? address.getThoroughfare() : "");
                resultJson.put("subThoroughfare", address.getSubThoroughfare() != null ? address.getSubThoroughfare() : "");
                resultJson.put("featureName", address.getFeatureName() != null ? address.getFeatureName() : "");
                resultJson.put("postalCode", address.getPostalCode() != null ? address.getPostalCode() : "");
                
                // 完整地址行
                StringBuilder fullAddress = new StringBuilder();
                // Joins the address lines with ", ". getMaxAddressLineIndex is -1 when there are
                // no lines, so the loop is skipped and fullAddress is "". For lines ["A","B"] the
                // result is "A, B".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (address.getAddressLine(i) != null) {
                        fullAddress.append(address.getAddressLine(i));
                        if (i < address.getMaxAddressLineIndex()) {
                            fullAddress.append(", ");
                        }
                    }
                }
                resultJson.put("fullAddress", fullAddress.toString());
                
                // 坐标信息
                resultJson.put("latitude", address.getLatitude());
                // These coordinates come from the geocoded Address, not from the fix.
                // Address.getLatitude and getLongitude throw IllegalStateException when the
                // geocoder set none, and that lands in the generic catch with status error.
                resultJson.put("longitude", address.getLongitude());
                
                // 可选字段
                resultJson.put("phone", address.getPhone() != null ? address.getPhone() : "");
                resultJson.put("url", address.getUrl() != null ? address.getUrl() : "");
                resultJson.put("premises", address.getPremises() != null ? address.getPremises() : "");
                
                // 添加成功状态
                resultJson.put("status", "success");
                resultJson.put("message", "地址解析成功");
                
                // 根据type设置特定的地址字段
                String selectedValue = "";
                // Type picks one component into "selected". Null, or any value outside "1" to "6",
                // leaves it "". The null check is needed because switching on a null String throws
                // NullPointerException. notifySuccess passes "4", which gives subLocality.
                if (type != null) {
                    switch (type) {
                        case "1":
                            selectedValue = resultJson.optString("country", "");
                            break;
                        case "2":
                            selectedValue = resultJson.optString("adminArea", "");
                            break;
                        case "3":
                            selectedValue = resultJson.optString("locality", "");
                            break;
                        case "4":
                            selectedValue = resultJson.optString("subLocality", "");
                            break;
                        case "5":
                            selectedValue = resultJson.optString("thoroughfare", "");
                            break;
                        case "6":
                            selectedValue = resultJson.optString("featureName", "");
                            break;
                    }
                }
                resultJson.put("selected", selectedValue);
                
                // 格式化地址字符串
                resultJson.put("formattedAddress", formatAddress(resultJson));
                
                // 添加时间戳
                resultJson.put("timestamp", System.currentTimeMillis());
                
            } else {
                // 未找到地址时也返回完整结构
                fillDefaultJsonObject(resultJson, latitude, longitude);
                // An empty or null result list is not treated as an error: the blank structure is
                // filled and status is set to empty.
                resultJson.put("status", "empty");
                resultJson.put("message", "未找到地址信息");
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            // fillDefaultJsonObject overwrites any keys put before the exception, so a partly
            // built object is reset to the blank structure before the error details are added.
            fillDefaultJsonObject(resultJson, latitude, longitude);
            try {
                resultJson.put("status", "error");
                resultJson.put("error", e.getMessage());
                resultJson.put("message", "地址解析失败");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (JSONException e) {
            // Thrown by JSONObject.put, for example when a double value is NaN or infinite.
            e.printStackTrace();
            fillDefaultJsonObject(resultJson, latitude, longitude);
            try {
                resultJson.put("status", "error");
                resultJson.put("error", e.getMessage());
                resultJson.put("message", "JSON解析异常");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            // Catches runtime failures such as the IllegalArgumentException that getFromLocation
            // throws for a latitude outside -90 to 90, for example 91.
            e.printStackTrace();
            fillDefaultJsonObject(resultJson, latitude, longitude);
            try {
                resultJson.put("status", "error");
                resultJson.put("error", e.getMessage());
                resultJson.put("message", "发生未知异常");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        
        return resultJson;
    }

    /**
     * 格式化地址字符串
     * @param jsonObject 地址信息JSON对象
     * @return 格式化后的地址字符串
     */
    private String formatAddress(JSONObject jsonObject) {
        // Reads only keys already placed in jsonObject, so it must run after the component puts; a
        // missing key counts as empty.
        try {
            StringBuilder formatted = new StringBuilder();

            // 按 国家 省份 城市 区县 街道 门牌号 的顺序拼接
            String country = jsonObject.optString("country", "");
            if (!country.isEmpty()) {
                formatted.append(country);
            }

            String adminArea = jsonObject.optString("adminArea", "");
            if (!adminArea.isEmpty()) {
                // A space separates each non-empty part from what came before. For country "CN",
                // adminArea "P", empty locality and subLocality, thoroughfare "Road" and
                // subThoroughfare "8", the result is "CN P Road8".
                if (formatted.length() > 0) formatted.append(" ");
                formatted.append(adminArea);
            }

            String locality = jsonObject.optString("locality", "");
            if (!locality.isEmpty()) {
                if (formatted.length() > 0) formatted.append(" ");
                formatted.append(locality);
            }

            String subLocality = jsonObject.optString("subLocality", "");
            if (!subLocality.isEmpty()) {
                if (formatted.length() > 0) formatted.append(" ");
                formatted.append(subLocality);
            }

            String thoroughfare = jsonObject.optString("thoroughfare", "");
            if (!thoroughfare.isEmpty()) {
                if (formatted.length() > 0) formatted.append(" ");
                formatted.append(thoroughfare);
            }

            String subThoroughfare = jsonObject.optString("subThoroughfare", "");
            // The house number is appended with no space and is dropped when nothing precedes it,
            // so a lone subThoroughfare "8" yields "".
            if (!subThoroughfare.isEmpty() && formatted.length() > 0) {
                formatted.append(subThoroughfare);
            }

            return formatted.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 填充默认的JSON对象结构
     * @param jsonObject 要填充的JSON对象
     * @param latitude 纬度
     * @param longitude 经度
     */
    private void fillDefaultJsonObject(JSONObject jsonObject, double latitude, double longitude) {
        // Writes the same key set as the success path with blank strings, the given coordinates
        // and a fresh timestamp, so any key can be read whatever the status. Setting status and
        // message is left to the caller.
        try {
            // 基础地址组件
            jsonObject.put("country", "");
            jsonObject.put("countryCode", "");
            jsonObject.put("adminArea", "");        // 省份
            jsonObject.put("locality", "");         // 城市
            jsonObject.put("subAdminArea", "");     // 县级市
            jsonObject.put("subLocality", "");      // 区县
            jsonObject.put("thoroughfare", "");     // 街道
            jsonObject.put("subThoroughfare", "");  // 门牌号
            jsonObject.put("featureName", "");      // 建筑物名称
            jsonObject.put("postalCode", "");       // 邮政编码

            // 完整地址
            jsonObject.put("fullAddress", "");

            // 坐标信息
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);

            // 可选字段
            jsonObject.put("phone", "");
            jsonObject.put("url", "");
            jsonObject.put("premises", "");

            // 根据type设置的选中地址
            jsonObject.put("selected", "");

            // 格式化地址
            jsonObject.put("formattedAddress", "");

            // 时间戳
            jsonObject.put("timestamp", System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Runs on the main looper, the same thread as the timeout, so cancelling here means the
        // timeout cannot fire afterwards. removeUpdates detaches this listener before the result
        // is reported.
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        mLocationManager.removeUpdates(this);
        notifySuccess(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        // Cancels the timeout so that the provider-disabled failure is the only failure reported
        // for this request.
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        notifyFailure("定位提供器被禁用: " + provider);
    }

    private void notifySuccess(double latitude, double longitude) {
        // Posting keeps delivery on the main thread whatever thread calls this. The first callback
        // receives the raw coordinates before any geocoding starts.
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.locationOnSuccess(latitude, longitude);
            }
            if (mCallback2 != null) {
                JSONObject result = new JSONObject();
                // Geocoding runs on a worker thread; the result is posted back to the main thread.
                new Thread(() -> {
                    // Type "4" fills "selected" with subLocality. The whole object, status
                    // included, is then posted back to the main thread for the second callback.
                    JSONObject jsonAddressFromLocation = getJsonAddressFromLocation(latitude, longitude, "4");
                    mMainHandler.post(() -> {
                        try {
                            mCallback2.locationOnSuccess(jsonAddressFromLocation);
                        } catch (JSONException e) {
                            // A JSONException thrown by the second callback is only printed, so it
                            // does not propagate out of the posted Runnable.
                            e.printStackTrace();
                        }
                    });
                }).start();
            }
        });
    }

    private void notifyFailure(String errorMsg) {
        // Only the first callback is told of failures; the second callback gets nothing when no
        // fix is obtained.
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.locationOnFailure(errorMsg);
            }
        });
    }
}
