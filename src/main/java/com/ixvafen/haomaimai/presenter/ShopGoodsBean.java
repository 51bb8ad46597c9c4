/*
 * A plain data holder with public fields. Every value except img_list is kept as a String, so
 * numeric-looking fields such as price, num and the ids must be parsed before any arithmetic.
 */
package com.ixvafen.haomaimai.presenter;

import java.util.List;

public class ShopGoodsBean {
    public String class_type_one;
    public String city_id;
    public String model;
    public String create_time;
    public String content;
    public String condition;
    public String type;
    public String orderId;
    public String class_type_two;
    public List<String> img_list;
    public String num;
    public String price;
    public String order_num;
    public String type_p;
    public String term_time;
    public String memberId;
    public String title;
    public String province_id;
}
