/*
 * Entity view with an extra success callback that takes no arguments.
 */
package com.ixvafen.haomaimai.view;

public interface EditView<T> extends EntityView<T> {
    void Success();
}
