/*
 * Result of the open and verify calls. OpenLockActivity polls verify with rentNo from the open
 * result. A rentState of "1" means success, "9" ends in the timeout screen, and any other value
 * keeps polling.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class OpenLockResponly extends BaseResponly {
    private String rentState;

    private String rentNo;


    public void setRentState(String rentState){
        this.rentState = rentState;
    }
    public String getRentState(){
        return this.rentState;
    }
    public void setRentNo(String rentNo){
        this.rentNo = rentNo;
    }
    public String getRentNo(){
        return this.rentNo;
    }

}
