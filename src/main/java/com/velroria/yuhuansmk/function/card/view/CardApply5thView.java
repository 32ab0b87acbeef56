/*
 * Callbacks for the fifth card-application screen, with the same image download and upload results
 * and failure messages as the fourth.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardApply5thView {
    void ImageDownloadSuccess(ImageDownloadResp resp);
    void ImageDownloadFail(String message);
    void ImageUploadSuccess(BaseResponly resp);
    void ImageUploadFail(String message);
}
