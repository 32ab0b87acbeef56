/*
 * Integer result codes used by BluetoothManager and its callbacks. 10000 marks success, and each
 * commented code names the step that failed, from the phone and permission checks through
 * scanning, connecting and sending commands.
 */
package com.example.bluetoothlibrary;

public class ErrorCode {
    public static final int _10000 = 10000;//成功
    public static final int _10001 = 10001;//手机不支持蓝牙功能
    public static final int _10002 = 10002;//手机蓝牙功能没有开启
    public static final int _10003 = 10003;//用户未开启定位权限
    public static final int _10004 = 10004;//未找到匹配名称的蓝牙设备
    public static final int _10005 = 10005;//未找到指定的蓝牙设备
    public static final int _10006 = 10006;//收发指令失败
    public static final int _10007 = 10007;//蓝牙未连接
    public static final int _10008 = 10008;//重置设备失败
    public static final int _10009 = 10009;//未传递进来指令



    public static final int _10010 = 10010;
}
