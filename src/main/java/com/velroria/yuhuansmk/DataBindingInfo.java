/*
 * Declares an empty public class with no fields or methods.
 */
package com.velroria.yuhuansmk;

public class DataBindingInfo {
}
