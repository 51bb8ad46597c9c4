/*
 * Serializable base holding one message string; UserBean and ArrayBean extend it.
 */
package com.ixvafen.haomaimai.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {

    public String message;
}
