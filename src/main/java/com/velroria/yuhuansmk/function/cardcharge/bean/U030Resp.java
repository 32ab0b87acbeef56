/*
 * Adds the contact list of a reply to the common BaseResponly fields. The nested rows are
 * read-only, and their snake_case field names are the JSON keys they are filled from.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's top-up contacts (U030).
 */
public class U030Resp extends BaseResponly {

    /**
     * No initializer, so it stays null unless the parsed reply sets it; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A contact; passed between screens as a Serializable extra.
     */
    public static class ListBean implements Serializable {
        private String con_id;
        private String name;
        private String cert_no;
        /**
         * Sub-card number, kept separate from cert_no; both are text and are not validated here.
         */
        private String sub_card_no;

        public String getCon_id() {
            return con_id;
        }

        public String getName() {
            return name;
        }

        public String getCert_no() {
            return cert_no;
        }

        public String getSub_card_no() {
            return sub_card_no;
        }
    }
}
