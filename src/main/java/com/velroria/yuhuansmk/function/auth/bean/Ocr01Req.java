/*
 * Request for the OCR call. trcode forms the endpoint path, and img_content carries the image
 * content.
 */
package com.velroria.yuhuansmk.function.auth.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class Ocr01Req extends BaseRequest {
    public String trcode;
    public String img_content;
}
