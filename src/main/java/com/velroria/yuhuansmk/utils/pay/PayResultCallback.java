package com.velroria.yuhuansmk.utils.pay;

/**
 * Outcome of a payment started through PayUtils.
 */
public interface PayResultCallback {
    /** The payment went through; the text is the server's or the wallet's result. */
    void PayOnScuess(String msg);

    /** The payment failed or was cancelled. */
    void PayOnFial(String msg);

    /** The order could not be (re)created. */
    void OrderOnFial(String msg);

    /** The user chose another payment way: "wx", "ALI" or "other". */
    void PayForWX(String type);
}
