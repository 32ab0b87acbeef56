// Stand-in for the e-social-security-card SDK host (a private SDK, not served): only the members this app calls.
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String result);
}
