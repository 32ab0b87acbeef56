/*
 * Extends BaseRequest with public text fields trcode and term_sys.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class UpAppRequest extends BaseRequest {
      public String trcode;
    public String term_sys ;
}
