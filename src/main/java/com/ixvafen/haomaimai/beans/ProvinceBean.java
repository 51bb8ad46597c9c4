/*
 * Region entry whose city_id is an int, unlike CityBean's string.
 */
package com.ixvafen.haomaimai.beans;

public class ProvinceBean {

    /**
     * city_id : 1
     * name : 北京市
     */

    public String name;
    public int city_id;
}
