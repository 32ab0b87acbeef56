/*
 * Request body for an image upload: a service code, the image data fields and a file-type flag,
 * all kept as public strings.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BT05Request extends BaseRequest {

    public String trcode;//服务码
    public String files;//图片数据
    public String image;//需要上传的图片
    public String file_ext;//上传文件的类型标识（1：位图，2：矢量图）
}
