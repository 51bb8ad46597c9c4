package com.ixvafen.haomaimai.beans;

import java.util.List;

public class ReleaseBean {


    /**
     * id : 1
     * title : 这里是标题
     * content : 这里是标题
     * type_p : 1
     * num : 50kg
     * condition : 室内
     * price : 5元
     * type : 1
     * term_time : 1531641677
     * people : null
     * city_id : 1
     * create_time : 1531541677
     * people_tel : null
     * model : 15
     * class_type_one : 1
     * province_id : 1
     * class_type_two : 1
     */

    public String title;
    public String content;
    /**
     * type_p is an int here, while type stays a string.
     */
    public int type_p;
    public String num;
    public String condition;
    public String price;
    public String term_time;
    /**
     * people and people_tel may be null, as in the sample.
     */
    public String people;
    public String city_id;
    public String create_time;
    public String people_tel;
    public String model;
    public String class_type_one;
    public String province_id;
    public String class_type_two;
    public String memberId;


    /**
     * ids and id are separate fields; the sample payload fills only id.
     */
    public String ids;
    public String orderId;
    public String id;
    public String type;



    public List<String> img_list;
    /**
     * isSelect is not part of the sample payload and starts false for each new instance.
     */
    public boolean isSelect = false;
    public String store_img;//店铺logo
    public String store_name;//店铺名称
    public String store_province_name;//店铺省份
    public String store_city_name;//店铺城市
    public String store_class_one_name;//店铺行业类别
    public String store_class_two_name;//店铺行业类别
    public String store_class_one;//店铺行业类别
    public String store_class_two;//店铺行业类别
    public String store_city_id;
}
