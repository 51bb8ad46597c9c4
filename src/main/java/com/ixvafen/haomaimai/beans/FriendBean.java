/*
 * Serializable record of a person or group member. It mixes profile, contact and membership fields
 * that are filled from data with flags that are kept only on the device.
 */
package com.ixvafen.haomaimai.beans;

import java.io.Serializable;

public class FriendBean implements Serializable {
    public String address;
    public String memberId;
    public String nickName;
    public String img;
    public String ids;
    public String sex;
    public String userNmae;
    public String name;
    public int IsFriend;
    public String Phone;
    public String tel;
    public String kefu;
    public String addtime;
    public int status;
    public String topc;
    public String erweima;
    public int manager;
    public String groupId;
    public String token;
    public String userName;
    public String password;
    public String logo;//logo
    public String background;
    public String joinId;
    public int talk;
    /**
     * These flags start false and nothing in this class changes them; callers set them for
     * selection and sharing state.
     */
    public boolean isSelected = false;
    public boolean isAdd = false;
    public boolean isShare = false;//是否分享朋友圈


    public boolean isBlack = false;//是否屏蔽朋友圈




}
