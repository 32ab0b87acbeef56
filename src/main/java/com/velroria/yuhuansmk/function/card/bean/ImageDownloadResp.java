/*
 * Response to the image download, returning a single zp string.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class ImageDownloadResp extends BaseResponly{
    public String zp;
}
