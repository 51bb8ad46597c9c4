/*
 * Entity view adding callbacks for payment results and for loaded user data.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.beans.UserBean;

public interface PayView <T> extends EntityView<T> {
    void Success(PayBean bean);

    void SuccessInfo(UserBean bean);
}
