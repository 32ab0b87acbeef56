/*
 * Lists service points by id only; each id is text, and the list is null when the reply omits it.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 服务点列表接口响应 (F110)
 */
public class F110Responly extends BaseResponly {

    /**
     * Kept in the order received from the JSON array.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
