package com.ixvafen.haomaimai.beans;

import java.io.Serializable;
import java.util.List;

public class ProduceBean implements Serializable {

    /**
     * title : 供应玉米
     * orderId : null
     * memberId : 5
     * type : 1
     * type_p : 1
     * class_type_one : 10
     * class_type_two : 6
     * condition : 20℃ - 30℃
     * price :
     * num : 1000吨
     * create_time : 10
     * term_time : 1531406057
     * content : 有无实物图片，信息的详细描述
     * province_id : 300
     * city_id : 100
     * img_list : []
     */

    public String title;
    /**
     * orderId can be null in the sample, and price can be an empty string.
     */
    public String orderId;
    public String memberId;
    public String type;
    public String type_p;
    public String class_type_one;
    public String class_type_two;
    public String condition;
    public String price;
    public String num;
    public String create_time;
    public String term_time;
    public String content;
    public String province_id;
    public String city_id;


    /**
     * May arrive as an empty array, as in the sample, so check its size before reading images.
     */
    public List<String> img_list;//展示图片
    public String order_num;//供求信息编号
    public String model;//模式
}
