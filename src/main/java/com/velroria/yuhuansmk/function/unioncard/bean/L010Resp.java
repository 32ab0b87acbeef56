/*
 * Models a nested listing of businesses that can be reached two ways: type_list groups entries
 * under a type_name, while name_list holds entries with no grouping. Each entry carries a picture,
 * name and account string plus a merchant_list, and each merchant gives a mobile, an address and
 * two coordinate pairs. Every class in the tree implements Serializable, so the whole object graph
 * can be written with Java serialization.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

/**
 * Both lists stay null until set, and the getters return the stored reference itself, so editing a
 * returned list changes this object.
 */
public class L010Resp extends BaseResponly implements Serializable {
    /**
     * Each group's entries are TypeListBean.NameListBean objects, a different class from the
     * top-level NameListBean even though both declare the same four fields.
     */
    private List<TypeListBean> type_list;
    /**
     * Uses the top-level NameListBean, so code that walks both lists must handle two entry types,
     * and no method converts between them.
     */
    private List<NameListBean> name_list;

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public List<NameListBean> getName_list() {
        return name_list;
    }

    public void setName_list(List<NameListBean> name_list) {
        this.name_list = name_list;
    }

    /**
     * Groups entries under one type_name. A null or empty name_list leaves the group with no
     * entries, and nothing here stops the same name from appearing in several groups.
     */
    public static class TypeListBean implements Serializable {
        private String type_name;
        private List<NameListBean> name_list;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<NameListBean> getName_list() {
            return name_list;
        }

        public void setName_list(List<NameListBean> name_list) {
            this.name_list = name_list;
        }

        /**
         * An entry inside a group. Like every class reachable from L010Resp, it must stay
         * Serializable or writing the object throws NotSerializableException.
         */
        public static class NameListBean implements Serializable{
            private String biz_pic;
            private String biz_name;
            private String biz_account;
            /**
             * Its element type is the MerchantListBean nested here, and the top-level NameListBean
             * reuses that type, so merchants read from either list are the same class.
             */
            private List<MerchantListBean> merchant_list;

            public String getBiz_name() {
                return biz_name;
            }

            public void setBiz_name(String biz_name) {
                this.biz_name = biz_name;
            }

            public String getBiz_pic() {
                return biz_pic;
            }

            public void setBiz_pic(String biz_pic) {
                this.biz_pic = biz_pic;
            }

            public String getBiz_account() {
                return biz_account;
            }

            public void setBiz_account(String biz_account) {
                this.biz_account = biz_account;
            }

            public List<MerchantListBean> getMerchant_list() {
                return merchant_list;
            }

            public void setMerchant_list(List<MerchantListBean> merchant_list) {
                this.merchant_list = merchant_list;
            }

            /**
             * Six String fields. Coordinates stay as text, so callers parse them themselves; for
             * example, Double.parseDouble("12.5") gives 12.5, while null or non-numeric text
             * throws at that call, not here.
             */
            public static class MerchantListBean implements Serializable{
                private String biz_mobile;
                private String biz_address;
                /**
                 * The _bd and _gd pairs are two separate coordinate pairs for the same merchant,
                 * and no code here relates or converts one to the other.
                 */
                private String lng_bd;
                private String lat_bd;
                private String lng_gd;
                private String lat_gd;

                public String getLng_bd() {
                    return lng_bd;
                }

                public void setLng_bd(String lng_bd) {
                    this.lng_bd = lng_bd;
                }

                public String getLat_bd() {
                    return lat_bd;
                }

                public void setLat_bd(String lat_bd) {
                    this.lat_bd = lat_bd;
                }

                public String getLng_gd() {
                    return lng_gd;
                }

                public void setLng_gd(String lng_gd) {
                    this.lng_gd = lng_gd;
                }

                public String getLat_gd() {
                    return lat_gd;
                }

                public void setLat_gd(String lat_gd) {
                    this.lat_gd = lat_gd;
                }

                public String getBiz_address() {
                    return biz_address;
                }

                public void setBiz_address(String biz_address) {
                    this.biz_address = biz_address;
                }

                public String getBiz_mobile() {
                    return biz_mobile;
                }

                public void setBiz_mobile(String biz_mobile) {
                    this.biz_mobile = biz_mobile;
                }
            }
        }
    }

    /**
     * The entry type for the top-level name_list. It has the same four fields as
     * TypeListBean.NameListBean but is a separate class, so an instance of one cannot be passed
     * where the other is expected.
     */
    public static class NameListBean implements Serializable {
        private String biz_pic;
        private String biz_name;
        private String biz_account;
        /**
         * Typed with the grouped entry's MerchantListBean rather than the class declared below, so
         * merchants from either list share one type.
         */
        private List<TypeListBean.NameListBean.MerchantListBean> merchant_list;

        public String getBiz_name() {
            return biz_name;
        }

        public void setBiz_name(String biz_name) {
            this.biz_name = biz_name;
        }

        public String getBiz_pic() {
            return biz_pic;
        }

        public void setBiz_pic(String biz_pic) {
            this.biz_pic = biz_pic;
        }

        public String getBiz_account() {
            return biz_account;
        }

        public void setBiz_account(String biz_account) {
            this.biz_account = biz_account;
        }

        public List<TypeListBean.NameListBean.MerchantListBean> getMerchant_list() {
            return merchant_list;
        }

        public void setMerchant_list(List<TypeListBean.NameListBean.MerchantListBean> merchant_list) {
            this.merchant_list = merchant_list;
        }

        /**
         * Declares the same six String fields as TypeListBean.NameListBean.MerchantListBean, in
         * another order, as its own Serializable class.
         */
        public static class MerchantListBean implements Serializable{
            private String lng_bd;
            private String lng_gd;
            private String lat_gd;
            private String biz_mobile;
            private String lat_bd;
            private String biz_address;

            public String getLng_bd() {
                return lng_bd;
            }

            public void setLng_bd(String lng_bd) {
                this.lng_bd = lng_bd;
            }

            public String getLng_gd() {
                return lng_gd;
            }

            public void setLng_gd(String lng_gd) {
                this.lng_gd = lng_gd;
            }

            public String getLat_gd() {
                return lat_gd;
            }

            public void setLat_gd(String lat_gd) {
                this.lat_gd = lat_gd;
            }

            public String getBiz_mobile() {
                return biz_mobile;
            }

            public void setBiz_mobile(String biz_mobile) {
                this.biz_mobile = biz_mobile;
            }

            public String getLat_bd() {
                return lat_bd;
            }

            public void setLat_bd(String lat_bd) {
                this.lat_bd = lat_bd;
            }

            public String getBiz_address() {
                return biz_address;
            }

            public void setBiz_address(String biz_address) {
                this.biz_address = biz_address;
            }

        }
    }
}
