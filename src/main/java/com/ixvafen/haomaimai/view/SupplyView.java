/*
 * Entity view with a plain success callback and one that delivers a supply record.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.beans.SupplyBean;

public interface SupplyView<T> extends EntityView<T> {
    void Success();
    void See(SupplyBean bean);
}
