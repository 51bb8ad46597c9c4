/*
 * Serializable user profile. It extends ErrorBean, so a message string travels with the user data.
 * It nests a StoreBean and a VipBean, ints for counts, flags and region ids, and strings for names
 * and image paths.
 */
package com.ixvafen.haomaimai.beans;

import java.io.Serializable;

public class UserBean extends ErrorBean implements Serializable {

    /**
     * vip : {"grade":"1","regtime":"空间计划","day":"4","ci":"8","remark":"会员描述","payment":"服务费"}
     * memberId : 1
     * mobile : null
     * create_time : 1530681266
     * sex : 1
     * status : 0
     * main_num : 11
     * vip_num : 12
     * province_id : 1
     * city_id : 1
     * province_name : 北京市
     * city_name : 石家庄市
     * type_class_f : 1
     */

    public StoreBean store;
    /**
     * VipBean and StoreBean must both stay Serializable; otherwise writing a UserBean throws
     * NotSerializableException.
     */
    public VipBean vip;
    public String memberId;
    public String image_head;
    public String mobile;
    public String password;
    public String nickName;
    public String create_time;
    public String sex;
    public int status;
    public int main_num;
    public int vip_num;
    /**
     * Region ids are ints here; province_name and city_name carry the matching display text.
     */
    public int province_id;
    public int city_id;
    public String province_name;
    public String city_name;
    public int type_class_f;
    public String card_fan_img;
    public String card_hand_img;
    public String card_zheng_img;
    public String reason;
    public int is_feng;
    public String ying_img;
    public int is_vip;
    public int is_red_hong;


}
