/*
 * Extends BaseRequest with trcode, userId and ses_id plus the address parts province, city,
 * region, town and letterAddr, all public text.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class UserMsgEditReq extends BaseRequest {
       public String trcode;
       public String userId ;
       public String ses_id ;
       public String province ;
       public String city    ;
       public String region   ;
       public String town    ;
       public String letterAddr ;
}
