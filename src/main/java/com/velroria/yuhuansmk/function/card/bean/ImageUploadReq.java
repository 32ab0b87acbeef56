/*
 * Upload request carrying type, zp and zpName strings together with trcode.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ImageUploadReq extends BaseRequest {
    public String type;
    public String zp;
    public String zpName;
    public String trcode;
}
