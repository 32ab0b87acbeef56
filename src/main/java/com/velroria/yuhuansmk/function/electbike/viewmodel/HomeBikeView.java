/*
 * Callback interface for the bike home screen. The implementer gets one success method per
 * request, each receiving that request's response. A single Fail method takes a message for a
 * failure from any of them. Methods typed with BaseResponly carry only the common response base,
 * while the others carry a request-specific bean.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F102Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F103Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F104Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F110Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F111Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F118Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F119Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F120Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F121Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F124Responly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface HomeBikeView {

    /**
     * F101, F105, F1115, F116 and F122 take BaseResponly rather than a dedicated response bean.
     */
    void F101Scuess(BaseResponly baseResponly);
    void F103Scuess(F103Responly baseResponly);
    void F104Scuess(F104Responly baseResponly);
    void F105Scuess(BaseResponly baseResponly);
    void F107Scuess(F107Responly baseResponly);
    /**
     * F1119Scuess is handed an F119Responly, and F1111Scuess below it is handed an F111Responly.
     */
    void F1119Scuess(F119Responly baseResponly);
    void F1115Scuess(BaseResponly baseResponly);
    void F102Scuess(F102Responly baseResponly);
    void F116Scuess(BaseResponly baseResponly);
    void F117Scues(F117Responly baseResponly);
    void F118SUcess(F118Responly baseResponly);
    void F1111Scuess(F111Responly baseResponly);

    void F109Scuess(F109Responly baseResponly);
    void F110Scuess(F110Responly baseResponly);
    void F100Scuess(F100Resopnly baseResponly);
    void F120Scuess(F120Responly baseResponly);
    void F121Scuess(F121Responly baseResponly);
    void F123Scuess(F123Responly baseResponly);
    void F124Scuess(F124Responly baseResponly);
    void F122Scuess(BaseResponly baseResponly);


    /**
     * Fail carries only a string, so failures from different requests cannot be told apart by
     * type.
     */
    void Fail(String result);
}
