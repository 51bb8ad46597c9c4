/*
 * Category record with the same fields as TwoCagetory and IndexClassBean.
 */
package com.ixvafen.haomaimai.beans;

public class OneCagetory {
    public String id;
    public String pid;
    public String name;
    public String sort;
    public String img;
}
