/*
 * Response extending BaseResponly with a list of DataBean entries, each holding three strings:
 * yyId, yyName and yyZsh5. The list is null until setData is called, so readers must check it
 * before iterating. No field is validated.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class CommonProblemResponly extends BaseResponly {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an outer response instance.
     */
    public static class DataBean {

        private String yyId;
        private String yyName;
        private String yyZsh5;

        public String getYyZsh5() {
            return yyZsh5;
        }

        public void setYyZsh5(String yyZsh5) {
            this.yyZsh5 = yyZsh5;
        }

        public String getYyId() {
            return yyId;
        }

        public void setYyId(String yyId) {
            this.yyId = yyId;
        }

        public String getYyName() {
            return yyName;
        }

        public void setYyName(String yyName) {
            this.yyName = yyName;
        }
    }
}
