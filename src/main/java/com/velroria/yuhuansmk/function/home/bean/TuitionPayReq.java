/*
 * Extends BaseRequest with trcode, certNo, name, zfid, userId and ses_id, all public text fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class TuitionPayReq extends BaseRequest {
      public String trcode;
      public String certNo;
      public String name;
      public String zfid;
      public String userId;
      public String ses_id;
}
