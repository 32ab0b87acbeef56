/*
 * Callbacks for AuthOcrPresenter. Success receives the full OCR response; failure receives a
 * message from either the server or the transport layer.
 */
package com.velroria.yuhuansmk.function.auth.view;

import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;

public interface AuthOcrView {
    public void AuthOcrSuccess(Ocr01Resp ocr01Resp);
    public void AuthOcrFail(String error);
}
