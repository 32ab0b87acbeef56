/*
 * Immutable result of a reader exchange; the two-argument constructor leaves data null, so getData
 * returns null for any result built without an answer.
 */
package com.example.bluetoothlibrary;

/**
 * Result of a card-reader exchange: success, the reader's answer (hex) and an ErrorCode value.
 */
public class BleData {
    private boolean success;
    private String data;
    private int code;

    public BleData(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public BleData(boolean success, String data, int code) {
        this.success = success;
        this.data = data;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
