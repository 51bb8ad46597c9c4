/*
 * The base screens keep one dialog and reuse it for every showDialog; a dismissDialog before any
 * show does nothing.
 */
package com.ixvafen.haomaimai.base;

/**
 * What every screen offers its presenter: a blocking progress dialog around a request.
 */
public interface BaseView {
    void showDialog();

    void dismissDialog();
}
