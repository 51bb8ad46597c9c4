package com.ixvafen.haomaimai.beans;

public class TwoCagetory {
    public String id;
    public String pid;
    public String name;
    public String sort;
    public String img;
}
