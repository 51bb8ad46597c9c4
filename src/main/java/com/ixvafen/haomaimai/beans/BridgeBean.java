package com.ixvafen.haomaimai.beans;

/**
 * 桥梁
 */
public class BridgeBean {
}
