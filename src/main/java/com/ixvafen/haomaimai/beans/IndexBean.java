/*
 * Home page data: category entries plus slide entries; IndexFragment reads class_list.
 */
package com.ixvafen.haomaimai.beans;

import java.util.ArrayList;

public class IndexBean {
    public ArrayList<IndexClassBean> class_list;
    public ArrayList<PlantingMap> planting_map_list;
}
