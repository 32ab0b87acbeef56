/*
 * Data for a three-level picker: province, then cityList, then each city's areaList. Every level
 * implements IPickerViewData, and at every depth getPickerViewText returns that level's city_name.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/city.json for the three-level area picker: province, cities
 * (cityList), districts (areaList).
 */
public class CityJsonBean implements IPickerViewData {
    /**
     * This is also the picker label, so a null name gives the picker a null label.
     */
    private String city_name;
    private List<CityBean> cityList;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns city_name unchanged, so the picker shows exactly the name found in the file.
     */
    @Override
    public String getPickerViewText() {
        return city_name;
    }

    /**
     * A city row; its areaList feeds the third picker column.
     */
    public static class CityBean implements IPickerViewData {
        private String city_name;
        private List<AddressBean> areaList;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public List<AddressBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AddressBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public String getPickerViewText() {
            return city_name;
        }

        /**
         * The leaf level, holding only a name with no child list.
         */
        public static class AddressBean implements IPickerViewData {
            private String city_name;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            @Override
            public String getPickerViewText() {
                return city_name;
            }
        }
    }
}
