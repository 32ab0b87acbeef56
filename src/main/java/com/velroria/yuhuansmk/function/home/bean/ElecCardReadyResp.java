/*
 * Response extending BaseResponly with two string fields, Flag and Note.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class ElecCardReadyResp extends BaseResponly {
  public String Flag;
  public String Note;
}
