/*
 * Response extending BaseResponly with a single authcode string. The field is public and also
 * exposed through a getter and setter.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class G008Resp extends BaseResponly {
  public String authcode;

  public String getAuthcode() {
    return authcode;
  }

  public void setAuthcode(String authcode) {
    this.authcode = authcode;
  }
}
