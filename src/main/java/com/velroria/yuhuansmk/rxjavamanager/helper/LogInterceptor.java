/*
 * OkHttp interceptor that logs each request and rewrites each text response before it reaches the
 * caller. A request is logged with its URL, method, headers and, when its media type counts as
 * text, its body. The call then proceeds, and logResponse reads the text body, turns an HTML page
 * into a JSON error object and, when the JSON carries key1, decrypts its data field. Reading the
 * body consumes it, so every text path returns a new response with a rebuilt body. Errors while
 * logging or decoding are caught and only logged.
 */
package com.velroria.yuhuansmk.rxjavamanager.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velroria.yuhuansmk.utils.Des3Utils;
import com.velroria.yuhuansmk.utils.RsaUtils;
import com.velroria.yuhuansmk.utils.log.XLog;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    public static final String TAG = "Net_Req";
    private static String[] securityElements = {"certNo", "cert_no", "loginName", "mobileNo", "mobile"};
    private static String value;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        return logResponse(response);
    }


    private void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            XLog.d(TAG, "url : " + url);
            XLog.d(TAG, "method : " + request.method());

            if (headers != null && headers.size() > 0) {
                XLog.e(TAG, "headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        XLog.d(TAG, "params : " + bodyToString(request));
                    } else {
                        XLog.d(TAG, "params :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }

        } catch (Exception e) {
            XLog.d(TAG, e.toString());
        }
    }

    private Response logResponse(Response response) {
        MediaType mediaType = null;
        String resp = null;
        try {
            Response.Builder mNewBuilder = response.newBuilder();
            // The built copy shares the original's body, so body.string() below drains the stream
            // the original would have used.
            Response clone = mNewBuilder.build();
            ResponseBody body = clone.body();
            if (body != null) {
                mediaType = body.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        resp = body.string();
                        XLog.json(3, TAG, resp);

                        // An HTML page in place of JSON is replaced by a fixed JSON object with
                        // msg and result, so downstream converters still receive JSON.
                        if (resp.contains("<!DOCTYPE html PUBLIC")) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("msg", "异常错误");
                            jsonObject1.put("result", "9999993");
                            body = ResponseBody.create(mediaType, jsonObject1.toJSONString().replace("\\", ""));
                        } else {
                            JSONObject jsonObject = JSONObject.parseObject(resp);
                            XLog.json(3, TAG, resp);
                            String key1 = jsonObject.getString("key1");
                            // key1 is turned into a key by RsaUtils.privateDecrypt, and Des3Utils
                            // then uses that key on the data field. The decrypted object becomes
                            // the new body, with msg and trcode copied over from the outer
                            // envelope.
                            if (!TextUtils.isEmpty(key1)) {
                                String key = RsaUtils.privateDecrypt(key1);
                                String data = jsonObject.getString("data");
                                String s = Des3Utils.decryptByDES3(data, key);
                                if (!TextUtils.isEmpty(s)) {
                                    JSONObject jsonObject1 = JSONObject.parseObject(s);
                                    jsonObject1.put("msg", jsonObject.getString("msg"));
                                    jsonObject1.put("trcode", jsonObject.getString("trcode"));
                                    body = ResponseBody.create(mediaType, jsonObject1.toJSONString());
                                } else {
                                    body = ResponseBody.create(mediaType, resp);
                                }
                            } else {
                                body = ResponseBody.create(mediaType, resp);
                            }
                        }
                        return response.newBuilder().body(body).build();
                    } else {
                        XLog.d(TAG, "data :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }

        } catch (Exception e) {
            XLog.d(TAG, e.toString());
            // Once the body text has been read the original stream is spent, so the response is
            // rebuilt from the saved text; otherwise the untouched response is returned.
            if (resp != null) {
                return response.newBuilder().body(ResponseBody.create(mediaType, resp)).build();
            }
        }
        return response;
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 输出请求信息
     */
    private String bodyToString(final Request request) {
        try {
            // Writes the body into an in-memory buffer and reads it as UTF-8; an IOException
            // yields a fixed message instead of failing the call.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }
}
