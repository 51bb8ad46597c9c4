/*
 * Serializable store profile, shaped like the sample. It holds location and category ids, which
 * are ints for city and province and strings for categories, along with their display names. It
 * also nests an OtherBean, an int collection flag and the store's products.
 */
package com.ixvafen.haomaimai.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreBean implements Serializable {

    /**
     * id : 8
     * member_id : 1
     * store_city_id : 1
     * store_province_id : 1
     * store_class_one : 1
     * store_class_two : 1
     * addtime : 1531570160
     * people : null
     * people_tel : null
     * other : {"type_class_f":1,"status":0}
     * is_collection : 0
     */

    public String id;
    public String member_id;
    public String store_name;
    public String content;
    public String address;
    public String store_img;
    public int store_city_id;
    public int store_province_id;
    public String store_class_one;
    public String store_class_two;
    public String addtime;
    public String people;
    public String people_tel;
    public OtherBean other;
    public int is_collection;
    public String store_class_one_name;
    public String store_class_two_name;
    public String store_city_name;
    public String store_province_name;
    public String url;
    /**
     * Since StoreBean is Serializable, every nested type, ProduceBean and OtherBean, must stay
     * Serializable too, or serialization fails.
     */
    public ArrayList<ProduceBean> product_list;

}
