// Stand-in for Umeng share (not served on Maven Central; nothing may leave the machine): only the members
// this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name the share board shows. */
    public String toSnsPlatformName() {
        return showWord;
    }
}
