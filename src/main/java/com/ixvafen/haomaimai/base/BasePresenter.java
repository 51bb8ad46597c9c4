/*
 * The view stays null until attachView; the base screens call it right after createPresenter.
 */
package com.ixvafen.haomaimai.base;

/**
 * A presenter holds the screen it reports to; the screen attaches itself when it creates the presenter.
 */
public abstract class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
