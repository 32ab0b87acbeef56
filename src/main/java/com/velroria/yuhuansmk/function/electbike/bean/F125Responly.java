/*
 * Lists selectable fault items for a report, each with an id, a display text and a type, all as
 * text.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 故障部位列表接口响应 (F125)
 */
public class F125Responly extends BaseResponly {

    /**
     * Null when absent; otherwise kept in the order received.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String content;
        private String id;
        /**
         * Passed through untouched; nothing here groups or filters by it.
         */
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
