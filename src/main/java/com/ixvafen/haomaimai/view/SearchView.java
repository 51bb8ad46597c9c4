/*
 * Entity view for search screens that receives province and city lists for picking a region.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;

import java.util.ArrayList;

public interface SearchView<T> extends EntityView<T> {

    void Success(ArrayList<ProvinceBean> list);

    void SuccessCity(ArrayList<CityBean> list);
}
