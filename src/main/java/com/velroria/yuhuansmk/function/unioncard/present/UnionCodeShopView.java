/*
 * Callbacks for UnionCodeShopPresent: two success methods share the L010Resp type, and getFild
 * takes every failure message.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;

public interface UnionCodeShopView {
    void getL011Success(L010Resp resp );
    void getL010Success(L010Resp resp );
    void getOP01Success(OP01Resp resp );
    void getFild(String e);
}
