/*
 * Callbacks that MainPrenest implements and passes to HomeModel for user-message, app-update and
 * LS07 replies; LS07 has a success callback only.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface MainPreInter {
    void queryMessageScuess(UserMessageResponly data);
    void queryMessageFaluer(String message);
    void UpAppOnScuess(UpAppResponly data);
    void UpAppOnFail(String data);
    void getLs07Success(BaseResponly data);

}
