package com.ixvafen.haomaimai.beans;

/**
 * Top-level entries have pid 0 in the sample; sort is text.
 */
public class IndexClassBean{

    /**
     * id : 1
     * pid : 0
     * name : 农产品
     * sort : 1
     */

    public String id;
    public String pid;
    public String name;
    public String sort;
    public String img;
}
