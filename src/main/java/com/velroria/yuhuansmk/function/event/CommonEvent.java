package com.velroria.yuhuansmk.function.event;

/**
 * 通用事件
 */
public class CommonEvent {
}
