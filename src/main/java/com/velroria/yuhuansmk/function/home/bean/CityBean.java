/*
 * A four-level area tree: province, then city (ChildrenBean), district (ChildrenBean1) and street
 * (ChildrenBean2), each level holding a name and a list of the next level. The field names name
 * and children mirror the keys of each node, so renaming a field stops a reflection-based parse
 * from filling it. Streets are the leaves and have no list.
 */
package com.velroria.yuhuansmk.function.home.bean;

import java.util.List;

/**
 * One province of assets/pcas-code.json, with its cities, districts and streets.
 */
public class CityBean {
    private String name;
    /**
     * Left null when a node in the file has no children entry, so code walking the tree must check
     * each level before descending.
     */
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** A city. */
    public static class ChildrenBean {
        /**
         * The same two-field shape repeats at every level; only the type of the child list
         * changes.
         */
        private String name;
        private List<ChildrenBean1> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean1> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean1> children) {
            this.children = children;
        }

        /** A district. */
        public static class ChildrenBean1 {
            private String name;
            private List<ChildrenBean2> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean2> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean2> children) {
                this.children = children;
            }

            /** A street. */
            public static class ChildrenBean2 {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
