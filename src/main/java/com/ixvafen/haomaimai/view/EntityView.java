/*
 * Base view callback that receives a single loaded model of type M.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(M model);
}
