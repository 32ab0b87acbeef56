/*
 * Response holder with a transaction code, message, result and a list of function entries. Each
 * AllDataDTO keeps display data (name, code, image URL, sort) and state data (validity, state,
 * jump URL and flags). Every field is a plain string exposed through getters and setters. Nothing
 * here validates, converts or orders the entries, so callers receive values exactly as they were
 * set.
 */
package com.velroria.yuhuansmk.function.home.bean;

import java.util.List;

public class CertListBean {

    private String trcode;
    private String msg;
    private String result;
    /**
     * Starts as null and stays null until setAllData is called, so callers must allow for a
     * missing list.
     */
    private List<AllDataDTO> allData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AllDataDTO> getAllData() {
        return allData;
    }

    public void setAllData(List<AllDataDTO> allData) {
        this.allData = allData;
    }

    /**
     * Static nested class, so an entry can exist without an outer CertListBean instance.
     */
    public static class AllDataDTO {

        private String img_url;
        /**
         * Kept as text, so sorting on it directly compares strings. For example, "10" sorts before
         * "2".
         */
        private String sort;
        private String func_name;
        private String func_code;
        private String is_func_cert;
        private String special;
        private String viliDate;
        private String funcState;
        /**
         * Stored as given. No check here that it is present or well formed.
         */
        private String jumpUrl;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getFunc_name() {
            return func_name;
        }

        public void setFunc_name(String func_name) {
            this.func_name = func_name;
        }

        public String getFunc_code() {
            return func_code;
        }

        public void setFunc_code(String func_code) {
            this.func_code = func_code;
        }

        public String getIs_func_cert() {
            return is_func_cert;
        }

        public void setIs_func_cert(String is_func_cert) {
            this.is_func_cert = is_func_cert;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getViliDate() {
            return viliDate;
        }

        public void setViliDate(String viliDate) {
            this.viliDate = viliDate;
        }

        public String getFuncState() {
            return funcState;
        }

        public void setFuncState(String funcState) {
            this.funcState = funcState;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
