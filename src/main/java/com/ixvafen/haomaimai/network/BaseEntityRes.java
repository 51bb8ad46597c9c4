/*
 * Generic JSON reply envelope holding a status code, messages, a record count and a payload T.
 */
package com.ixvafen.haomaimai.network;

public class BaseEntityRes<T> {

    public int code;
    public String message;
    public String error;
    public int recordCount;
    public T datas;
    public T data;
}
