/*
 * A plain holder that does not extend BaseResponly, so its outcome sits in the text field success
 * rather than in a result code. Callers compare that text, since it is never converted to a
 * boolean here.
 */
package com.velroria.yuhuansmk.function.home.bean;


/**
 * Reply of the certificate PDF address query (success "true" or "false").
 */
public class PDFRespond {
    private String success;
    private String downloadUrl;
    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
