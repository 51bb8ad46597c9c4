package com.ixvafen.haomaimai.beans;

import java.io.Serializable;

public class VipBean implements Serializable {

    /**
     * grade : 1
     * regtime : 空间计划
     * day : 4
     * ci : 8
     * remark : 会员描述
     * payment : 服务费
     * endtime : 1531981062
     */

    public String grade;
    public String regtime;
    public String day;
    public String ci;
    public String remark;
    /**
     * payment is an int; the other fields, endtime included, are strings.
     */
    public int payment;
    public String endtime;
    public int time_p;
}
