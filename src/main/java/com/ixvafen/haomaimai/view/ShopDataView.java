/*
 * Entity view for shop data screens: separate callbacks deliver second-level categories,
 * provinces, cities and release entries, each as an ArrayList.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;

import java.util.ArrayList;

public interface ShopDataView<T> extends EntityView<T> {
    void SuccessTwo(ArrayList<TwoCagetory> list);
    void Success(ArrayList<ProvinceBean> list);
    void SuccessCity(ArrayList<CityBean> list);
    void SuccessData(ArrayList<ReleaseBean> list);
}
