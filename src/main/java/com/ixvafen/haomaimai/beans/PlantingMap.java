/*
 * One slide entry, listed in IndexBean.planting_map_list.
 */
package com.ixvafen.haomaimai.beans;

public class PlantingMap {
    public String productId;
    public String image_path;
    public String slide_type;
    public String slideId;
    public String content;
}
