/*
 * Extends BaseRequest with trcode, certNo, name, userId and ses_id as public text fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class TuitionQueryReq extends BaseRequest {
   public String trcode;
   public String certNo;
   public String name;
   public String userId;
   public String ses_id;
}
