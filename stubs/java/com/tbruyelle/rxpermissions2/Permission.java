// Stand-in for RxPermissions 2's Permission (not served on Maven Central): only the members this app reads.
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {

    public final String name;
    public final boolean granted;
    /** Denied, and Android would still show the request again (the user did not tick "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
