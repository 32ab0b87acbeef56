/*
 * Extends BaseRequest with trcode, image, nickname, userId and ses_id as public text fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class U034Req extends BaseRequest {
   public String trcode;
   public String image;
   public String nickname;
   public String userId;
   public String ses_id;
}
