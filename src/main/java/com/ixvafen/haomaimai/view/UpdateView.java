/*
 * Entity view for profile updates. Success is overloaded to take either the updated user or a
 * province list, and cities arrive through a separate callback.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.UserBean;

import java.util.ArrayList;

public interface UpdateView<T> extends EntityView<T> {
    void Success(UserBean bean);
    void Success(ArrayList<ProvinceBean> list);
    void SuccessCity(ArrayList<CityBean> list);
}
