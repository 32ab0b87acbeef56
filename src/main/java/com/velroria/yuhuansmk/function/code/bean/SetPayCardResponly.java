package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Reply to setting the default pay card (U014); only the common result and message are read.
 */
public class SetPayCardResponly extends BaseResponly {
}
