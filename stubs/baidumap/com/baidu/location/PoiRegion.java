/* Stand-in for the Baidu Location SDK (not served): the named area (building, campus ...) a fix lies in,
 * with where the fix is relative to it ("内" = inside). */
package com.baidu.location;

public class PoiRegion {
    private final String name;
    private final String derectionDesc;

    public PoiRegion(String name, String derectionDesc) {
        this.name = name;
        this.derectionDesc = derectionDesc;
    }

    public String getName() {
        return name;
    }

    public String getDerectionDesc() {
        return derectionDesc;
    }
}
