/*
 * Adds trcode, the text paging values pageSize and pageNum, and noticeType to BaseRequest as
 * public fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class NoticeRequest extends BaseRequest {
      public String trcode;
       public String pageSize ;
      public String pageNum  ;
      public String noticeType  ;
}
