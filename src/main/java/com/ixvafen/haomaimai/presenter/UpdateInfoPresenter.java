/*
 * Submits profile changes. UpdateInfo sends the map to HttpUtils.UpdateInfo and passes the
 * returned UserBean to the view's model.
 */
package com.ixvafen.haomaimai.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class UpdateInfoPresenter extends BasePresenter<EntityView<UserBean>> {
    public void UpdateInfo(View view, HashMap<String, Object> map) {
        // The log prints the getMap form of the map, while the request below is given the map
        // exactly as passed in.
        Log.e("UpdateInfo", HttpUtils.getMap(map) + "");
        HttpUtils.UpdateInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                UpdateInfoPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }
}
