/*
 * Returns the id of the service area the query resolved to, wrapped under data. data is null when
 * the reply omits it.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 所属服务区接口响应 (F124)
 */
public class F124Responly extends BaseResponly {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Text; compare it with equals.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
