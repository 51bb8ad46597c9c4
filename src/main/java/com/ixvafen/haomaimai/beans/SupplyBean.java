package com.ixvafen.haomaimai.beans;

import java.util.List;

public class SupplyBean {

    /**
     * title : 收购玉米
     * content : 有无实物图片，信息的详细描述
     * type : 2
     * type_p : 2
     * mian_num : 5
     * num : 50kg
     * vip_num : 6
     * order_num : 1的第一钟
     * condition : 室内
     * price : 5元
     * term_time : 1531406057
     * create_time : 1531204530
     * status : 0
     * model : 月结
     * vip : {"grade":"3","regtime":"空间计划","day":"1","ci":"15","remark":"会员描述","payment":"服务费","endtime":"1531981062","time_p":1}
     * city_name : 石家庄市
     * type_class_f : 1
     * is_collection : 2
     * orderId : 3
     * is_vip : 1
     * province_name : 北京市
     * memberId : 1
     * class_type_one : 1
     * class_type_one_name : 蔬菜
     * class_type_two : 17
     * class_type_two_name : 蔬菜瓜果
     * province_id : 1
     * city_id : 1
     */

    public String title;
    public String content;
    public int type;
    public int type_p;
    /**
     * store is not in the sample payload and stays null when absent.
     */
    public StoreBean store;
    /**
     * mian_num and vip_num are strings here, while UserBean's main_num and vip_num are ints.
     */
    public String mian_num;
    public String num;
    public String vip_num;
    public String order_num;
    public String condition;
    public String price;
    public String term_time;
    public String create_time;
    public int status;
    public String model;
    public VipBean vip;
    public String city_name;
    public int type_class_f;
    /**
     * The sample shows 2, so this is not limited to 0 and 1.
     */
    public int is_collection;
    public String orderId;
    public int is_vip;
    public String province_name;
    /**
     * memberId is an int here, but a string in ProduceBean and ReleaseBean.
     */
    public int memberId;
    public int class_type_one;
    public String class_type_one_name;
    public int class_type_two;
    public String class_type_two_name;
    public int province_id;
    public int city_id;
    public List<String> img_list;
}
