/*
 * Base view exposing two callbacks, one for success and one for verification.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.base.BaseView;

public interface StateView extends BaseView {
    /**
     * 设置页面跳转
     */
    void success();

    void verification();
}
