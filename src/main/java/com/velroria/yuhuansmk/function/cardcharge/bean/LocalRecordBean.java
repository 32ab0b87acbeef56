/*
 * Holds a card number and display name that are fixed after construction, because the class has no
 * setters.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

/**
 * One entry of the top-up history kept on the phone (stored as Gson JSON under "localRecords"):
 * the card number and the name shown for it.
 */
public class LocalRecordBean {

    private String cardNo;
    /**
     * Gson reads and writes fields directly, so renaming either field changes the stored JSON
     * keys.
     */
    private String name;

    public LocalRecordBean(String cardNo, String name) {
        this.cardNo = cardNo;
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }
}
