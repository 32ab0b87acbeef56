/*
 * Gson reply bean with two levels: data is a list of month groups, and each group holds its own
 * data list of records with date, description, amount and icon. totalPage lets the caller tell
 * whether more pages exist.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Union trade record reply (L007): records grouped by month.
 */
public class RecoderListResp extends BaseResponly {

    /**
     * Gson leaves this null when the reply has no data field; check it before iterating.
     */
    private List<DataDTO> data;
    /**
     * A string: parse it before comparing it with the current page. For example,
     * Integer.parseInt("3") gives 3, so a caller already on page 3 has reached the end.
     */
    private String totalPage;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class DataDTO {

        private String month; //分组月份
        /**
         * Same JSON name as the outer list, one level down; each DataDTO2 is one record in this
         * month.
         */
        private List<DataDTO2> data;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<DataDTO2> getData() {
            return data;
        }

        public void setData(List<DataDTO2> data) {
            this.data = data;
        }

        /**
         * Nested inside DataDTO so that the Java types follow the JSON nesting.
         */
        public static class DataDTO2 {

            private String trDate;
            private String trDesc;
            private Integer trAmt; //交易金额(分)
            private String bizIcon;

            public String getTrDate() {
                return trDate;
            }

            public void setTrDate(String trDate) {
                this.trDate = trDate;
            }

            public String getTrDesc() {
                return trDesc;
            }

            public void setTrDesc(String trDesc) {
                this.trDesc = trDesc;
            }

            /**
             * A boxed Integer: a record without trAmt yields null, and unboxing that into an int
             * throws NullPointerException. A value of 1250 fen shows as 12.50.
             */
            public Integer getTrAmt() {
                return trAmt;
            }

            public void setTrAmt(Integer trAmt) {
                this.trAmt = trAmt;
            }

            public String getBizIcon() {
                return bizIcon;
            }

            public void setBizIcon(String bizIcon) {
                this.bizIcon = bizIcon;
            }
        }
    }
}
