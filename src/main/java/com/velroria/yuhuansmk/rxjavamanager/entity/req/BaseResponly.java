/*
 * Base class the reply beans extend, so every reply exposes result and msg next to its own fields.
 */
package com.velroria.yuhuansmk.rxjavamanager.entity.req;

/**
 * Common part of every backend reply: result ("0" = success) and msg, read by Gson from the reply's
 * top-level fields of the same names.
 */
public class BaseResponly {
    private String result;
    private String msg;

    public BaseResponly() {
    }

    /**
     * Compare as text, for example "0".equals(getResult()), which also copes with a null result.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
