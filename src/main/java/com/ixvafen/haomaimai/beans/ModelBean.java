package com.ixvafen.haomaimai.beans;

public class ModelBean {

    /**
     * id : 3
     * type : 2
     * name : 6个月
     * day : 182
     */

    public String id;
    public String type;
    public String name;
    /**
     * day is a day count as text; the sample pairs 6个月 with 182.
     */
    public String day;
}
