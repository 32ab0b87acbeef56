/*
 * Declares the request operations CodeModel implements, each taking a request bean and a presenter
 * callback interface. Results come back later through that interface rather than as a return
 * value, so every method is void.
 */
package com.velroria.yuhuansmk.function.code.model;

import com.velroria.yuhuansmk.function.code.bean.BlindCardRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillRequest;
import com.velroria.yuhuansmk.function.code.bean.BusCodeRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.function.code.present.BlindCardPreInter;
import com.velroria.yuhuansmk.function.code.present.BusBillPreInter;
import com.velroria.yuhuansmk.function.code.present.BusCodePreInter;
import com.velroria.yuhuansmk.function.code.present.CardListPreInter;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;

public interface CodeModelInter {
    void queryCard(UserMessageRequest request, CardListPreInter listener);

    void setPayCard(SetPayCardRequest request, CardListPreInter listener);

    void getBusCode(BusCodeRequest request, BusCodePreInter listener);

    void getBusBill(BusBillRequest request, BusBillPreInter listener);

    void blindCard(BlindCardRequest request, BlindCardPreInter listener);

    /**
     * getU035Card and getU036Card take the same U035Req type; the trcode inside it selects the
     * endpoint.
     */
    void getU035Card(U035Req request, CardListPreInter listener);

    void getU036Card(U035Req request, CardListPreInter listener);
}
