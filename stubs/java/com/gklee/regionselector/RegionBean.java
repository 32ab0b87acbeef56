// Stand-in for the RegionSelector library's RegionBean (com.gklee.regionselector, not served on Maven Central): only the members this app calls.
package com.gklee.regionselector;

/** One region in the lists the caller supplies: an id of the caller's choosing and the shown name. */
public class RegionBean {

    private final String id;
    private final String name;

    public RegionBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
