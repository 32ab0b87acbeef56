/*
 * Declares an empty bean type with no fields or methods.
 */
package com.velroria.yuhuansmk.dsbridge.bean;

public class PayBean {
}
