/*
 * A process-wide singleton that saves the caller's phone, user id, name and card number through
 * SPUtils under the keys phone, userId, userName and cardNo when init is called.
 */
package com.welrator.order.model;

import android.content.Context;

import com.welrator.order.utils.SPUtils;

import java.util.Objects;

public class OrderSdk {

    private static OrderSdk instance = null ;

    private OrderSdk(){}

    public static synchronized OrderSdk getInstance(){
        if(instance == null){
            instance =  new OrderSdk();
        }
        return instance ;
    }


    /**
     * 初始化方法，共有5个参数 , 用于 SharedPreferences 存储需求
     * context 上下文对象
     * phone = 用户的手机号码
     * userId = 用户的编号id
     * userName = 用户的姓名
     * cardNo = 用户的卡号
     */
    public void init (Context context , String phone , String userId , String userName , String cardNo){
        // A null context throws NullPointerException before any value is written. The four string
        // arguments are not checked.
        Objects.requireNonNull(context);
        SPUtils.put(context , "phone" , phone) ;
        SPUtils.put(context , "userId" , userId) ;
        SPUtils.put(context , "userName" , userName) ;
        SPUtils.put(context , "cardNo" , cardNo) ;
    }
}
