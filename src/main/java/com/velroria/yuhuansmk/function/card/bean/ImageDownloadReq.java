/*
 * Image download request that names the image by zpName, together with trcode.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/*
下载图片*/
public class ImageDownloadReq extends BaseRequest {
    public String zpName;
    public String trcode;
}
