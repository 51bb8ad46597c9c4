/*
 * Payment data: a pay_method code with an alipay string and a WeChatBean, shaped like the sample.
 */
package com.ixvafen.haomaimai.beans;

public class PayBean {

    /**
     * pay_method : 1
     * alipay : com.jkjk/oijknj//sss
     * weixin : {"appid":"appid","partnerid":"partnerid","prepayid":"wxcasasdf","noncestr":"noncestr","timestamp":"timestamp","sign":"sssss"}
     */

    public int pay_method;
    public String alipay;
    /**
     * Holds the nested weixin object from the sample, not a string.
     */
    public WeChatBean weixin;

}
