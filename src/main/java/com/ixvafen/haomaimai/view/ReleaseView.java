/*
 * Entity view with a callback fired after a successful delete.
 */
package com.ixvafen.haomaimai.view;

public interface ReleaseView<T> extends EntityView<T> {
    void SuccessDelete();
}
