/*
 * Callbacks that report whether the U031 request succeeded or failed with an error message.
 */
package com.velroria.yuhuansmk.function.cardcharge.view;

public interface ContactsAddView {
    void getU031Success();

    void getU031Fail(String errMsg);
}
