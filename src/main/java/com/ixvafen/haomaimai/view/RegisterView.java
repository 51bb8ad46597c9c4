/*
 * Entity view whose success callback receives the registered user record.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.UserBean;

public interface RegisterView <T> extends EntityView<T> {
    /**
     * 设置页面跳转
     * @param bean
     */
    void Success(UserBean bean);
}
