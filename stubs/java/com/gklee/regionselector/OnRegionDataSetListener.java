// Stand-in for the RegionSelector library's OnRegionDataSetListener (com.gklee.regionselector, not served on Maven Central): only the members this app calls.
package com.gklee.regionselector;

import java.util.List;

/**
 * The caller supplies the lists: the provinces first, then for each choice the regions under it;
 * the last choice (the area) ends the dialog.
 */
public interface OnRegionDataSetListener {

    List<RegionBean> setProvinceList();

    List<RegionBean> setOnProvinceSelected(RegionBean bean);

    List<RegionBean> setOnCitySelected(RegionBean bean);

    List<RegionBean> setOnZoneSelected(RegionBean bean);

    void setOnAreaSelected(RegionBean bean);
}
