/*
 * One membership price option; days and price are numeric, and isSelect is a flag kept on the
 * device.
 */
package com.ixvafen.haomaimai.beans;

public class VipPriceBean {

    /**
     * id : 54
     * type : 1
     * name : 30天
     * days : 365
     * price : 6200
     */

    public String id;
    public String type;
    public String name;
    public int days;
    /**
     * A double, so a price such as 6200 parses as 6200.0.
     */
    public double price;
    public int num;
    public boolean isSelect = false;
}
