/*
 * Holds a fixed list of URL path fragments and tests whether a URL contains any of them.
 */
package com.welrator.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放一些静态的参数
 */

public class ConatantParames {

    public static List<String> pathWhiteList = new ArrayList<>();
    static{
        pathWhiteList.add("api/getDepartmentTree");
        pathWhiteList.add("api/getBedById");
    }



    /**
     * 判断url是否包含白名单中的路径
     */
    public static boolean checkWhiteList(String url){
        for(String path : pathWhiteList){
            if(url.indexOf(path) > -1){
                return true;
            }
        }
        return false;
    }

}
