/*
 * Callback that receives either a location result as a JSONObject or a failure message.
 */
package com.velroria.yuhuansmk.utils.Location;

import org.json.JSONException;
import org.json.JSONObject;

public interface LocationManagerCallBack2 {
    void locationOnSuccess(JSONObject jsonObject) throws JSONException;
    void locationOnFailure(String errorMsg);
}
