/*
 * Callbacks for the fourth card-application screen: an image download returns an
 * ImageDownloadResp, an upload returns a BaseResponly, and either can fail with a message.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardApply4thView {
    void ImageDownloadSuccess(ImageDownloadResp resp);
    void ImageDownloadFail(String message);

    void ImageUploadSuccess(BaseResponly resp);
    void ImageUploadFail(String message);
}
