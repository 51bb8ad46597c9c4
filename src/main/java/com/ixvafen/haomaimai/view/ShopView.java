/*
 * Entity view with a single success callback that takes no arguments.
 */
package com.ixvafen.haomaimai.view;

public interface ShopView<T> extends EntityView<T> {
    void Success();
}
