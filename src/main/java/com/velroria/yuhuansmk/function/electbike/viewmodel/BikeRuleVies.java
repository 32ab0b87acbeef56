/*
 * Callback for the rule request: F123Scuess on success, and Fail with a message otherwise.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;

public interface BikeRuleVies {

    void F123Scuess(F123Responly baseResponly);
    void Fail(String result);
}
