/*
 * Callbacks for UnionCodeMainPresent, with one success method per request it sends plus a shared
 * Fail. Some success methods can receive responses whose result is not "0", since their presenter
 * methods skip that check.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.home.bean.G008Resp;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.OP03Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;

public interface UnionCodeView {
    void getCodeScuess(UnionCodeResp resp );
    void getNoticeScuess(NoticeResponly resp );
    void getOP03Success(OP03Resp resp );
    void getLS02Success(MeunResp resp );
    void getBannerSCuess(OP01Resp resp );
    void getG008Success(G008Resp resp );
    void Fail(String e);
}
