/*
 * Search result item. The category, province and city ids and the type fields are ints, where
 * ProduceBean holds the same keys as strings. The category, province and city ids each come with a
 * matching name string for display.
 */
package com.ixvafen.haomaimai.beans;

import java.util.List;

public class SearchBean {
    public String memberId;
    public String title;
    public int type;
    public int type_p;
    public int class_type_one;
    public int class_type_two;
    public String class_type_one_name;
    public String class_type_two_name;
    public String condition;
    public String price;
    public String num;
    public String create_timek;
    public String term_time;
    public String content;
    public int province_id;
    public int city_id;
    public String province_name;
    public String city_name;
    public String orderId;
    public String order_num;
    public List<String> img_list;
    public String model;//模式
}
