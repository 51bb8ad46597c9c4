/*
 * Six int counters in see_history and collection groups, each for xin, store and pro.
 */
package com.ixvafen.haomaimai.beans;

public class Res {
    public int see_history_xin;
    public int see_history_store;
    public int see_history_pro;
    public int collection_xin;
    public int collection_store;
    public int collection_pro;
}
