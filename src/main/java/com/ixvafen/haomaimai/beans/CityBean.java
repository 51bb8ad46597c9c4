package com.ixvafen.haomaimai.beans;

/**
 * Both fields are strings, matching the quoted city_id in the sample.
 */
public class CityBean {

    /**
     * code : 200
     * message : 操作成功
     * data : {"city_id":"1","name":"张家口市"}
     */


    public String city_id;
    public String name;

}
