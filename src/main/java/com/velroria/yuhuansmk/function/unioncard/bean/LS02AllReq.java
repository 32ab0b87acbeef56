/*
 * A request that adds gh_more, with accessors, and a public trcode with no accessors that is set
 * by direct assignment.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class LS02AllReq extends BaseRequest {

    private String gh_more;
    public String trcode;

    public String getGh_more() {
        return gh_more;
    }

    public void setGh_more(String gh_more) {
        this.gh_more = gh_more;
    }

}
