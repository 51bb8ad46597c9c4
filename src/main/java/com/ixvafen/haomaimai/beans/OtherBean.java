/*
 * Serializable pair of int codes nested in StoreBean as other.
 */
package com.ixvafen.haomaimai.beans;

import java.io.Serializable;

public class OtherBean implements Serializable {
    public int type_class_f;
    public int status;
}
