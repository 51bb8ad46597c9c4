package com.ixvafen.haomaimai.beans;

public class MessageBean {

    /**
     * id : 1
     * title : 张三已回复你的询盘
     * content : 张三已回复你的询盘
     * addtime : 3天前
     */

    public String id;
    public String title;
    public String content;
    /**
     * addtime holds display text such as 3天前, not a timestamp.
     */
    public String addtime;
}
