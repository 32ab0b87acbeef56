/*
 * Single callback with no arguments; read the digits through getStrPassword.
 */
package com.velroria.yuhuansmk.wedget.psswordUtil;

/**
 * Called by PasswordView when all six digits of the password are entered.
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
