/*
 * Gson fills the public fields by name from the server's JSON, and every value stays a string.
 */
package com.ixvafen.haomaimai.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat payment parameters of a VIP order, as the server returns them under PayBean.weixin.
 */
public class WeChatBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the field takes another name and the annotation maps it
     * back.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
