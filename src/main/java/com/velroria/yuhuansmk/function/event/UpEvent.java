/*
 * An empty marker type; it holds no fields, so only its type matters.
 */
package com.velroria.yuhuansmk.function.event;

public class UpEvent {
}
