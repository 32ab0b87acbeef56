// Stand-in for the RegionSelector library's RegionLevel (com.gklee.regionselector, not served on Maven Central): only the level this app uses.
package com.gklee.regionselector;

/** How many steps the dialog asks for: LEVEL_FOUR is province, city, zone, area (street). */
public enum RegionLevel {
    LEVEL_FOUR
}
