/*
 * Entity view for goods editing, adding callbacks for province and city lists, save completion and
 * loaded supply details.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;

import java.util.ArrayList;

public interface GoodsView<T> extends EntityView<T> {
    void Success(ArrayList<ProvinceBean> list);

    void SuccessCity(ArrayList<CityBean> list);

    void Save();

    void SuccessInfo(SupplyBean bean);
}
