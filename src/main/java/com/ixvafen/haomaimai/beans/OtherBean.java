package com.ixvafen.haomaimai.beans;

/**
 * Nested in StoreBean.other; the sample has type_class_f 1 and status 0.
 */
public class OtherBean {
    public int type_class_f;
    public int status;
}
