/*
 * Generic variant of ErrorBean that adds a type parameter and no fields.
 */
package com.ixvafen.haomaimai.beans;

public class ArrayBean<M> extends ErrorBean {
}
