/*
 * Drives a profile screen through one UpdateView. It loads and edits the user profile, uploads a
 * profile image and fetches the province and city lists. Loading the profile ends in view.model;
 * both kinds of update end in view.Success with the returned UserBean. The region lists arrive
 * through Success with a list and through SuccessCity. Only the profile and city requests pass
 * their maps through HttpUtils.getMap; the two update calls send theirs unchanged.
 */
package com.ixvafen.haomaimai.presenter;

import android.util.Log;
import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.UpdateView;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonPresenter extends BasePresenter<UpdateView<UserBean>> {


    /**
     * 获取用户信息
     *
     * @param rootView
     * @param map
     */
    public void PersonInfo(View rootView, HashMap<String, Object> map) {
        // Logs the converted parameters at error level. The request then calls HttpUtils.getMap
        // again to build its own map.
        Log.e("PersonInfo", "" + HttpUtils.getMap(map));
        HttpUtils.PersonInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The initial profile goes to model, while edits come back through Success, so the
                // view can tell a first load from an update.
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }


    /**
     * 修改信息
     * @param rootView
     * @param map
     */
    public void UpdateInfo(View rootView,HashMap<String, Object> map) {
        // The key-value map goes to HttpUtils.UpdateInfo directly, not through HttpUtils.getMap.
        HttpUtils.UpdateInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The UserBean returned by the server is passed on, so the view shows what was
                // saved rather than what was typed.
                view.Success(userBean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }

    /**
     * 修改信息图片
     *
     * @param rootView
     * @param map
     */
    public void UpdateInfoImg(View rootView, HashMap<String, RequestBody> map) {
        // Image updates send RequestBody parts, and like UpdateInfo they report through Success
        // with the returned user.
        HttpUtils.UpdateInfoImg(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.Success(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }

    /**
     * 获取省
     *
     * @param rootView
     */
    public void GetProvince(View rootView) {
        HttpUtils.Province(new SubscriberRes<ArrayList<ProvinceBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> list) {
                // Success is overloaded here: called with a list, it runs UpdateView's
                // ArrayList<ProvinceBean> variant, and the argument type picks which overload
                // runs.
                view.Success(list);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * 获取城市
     *
     * @param rootView
     */
    public void GetCity(View rootView,HashMap<String, Object> map) {
        HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                // Cities use SuccessCity, which keeps them apart from provinces even though both
                // are lists.
                view.SuccessCity(list);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
