/*
 * Extends EntityView, whose model receives T. It adds the callbacks ShopInfoPresenter needs for
 * provinces, cities, first-level categories and a success signal that carries no data.
 */
package com.ixvafen.haomaimai.presenter;

import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;

public interface ShopInfoView<T> extends EntityView<T> {
    void Success(ArrayList<ProvinceBean> data);

    void SuccessCity(ArrayList<CityBean> data);

    void SuccessOpen();

    void OneCagetory(ArrayList<OneCagetory> data);
}
