/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

public class PaySelectResponly {
}
