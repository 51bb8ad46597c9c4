/*
 * Abstract base for presenters whose view is an ArrayView; each subclass decides how getList loads
 * a page.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View rootV,int page,int pageSize);
    
}
