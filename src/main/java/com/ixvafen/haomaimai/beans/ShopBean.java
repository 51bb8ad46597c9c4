/*
 * A store together with its list of ProduceBean products.
 */
package com.ixvafen.haomaimai.beans;

import java.util.ArrayList;

public class ShopBean {

    public StoreBean store;
    public ArrayList<ProduceBean> product_list;
}
