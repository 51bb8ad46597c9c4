/*
 * Groups one name with a list of phone number strings.
 */
package com.ixvafen.haomaimai.beans;

import java.util.ArrayList;

public class Contacts {
    public String name;
    /**
     * Starts as an empty list, so phones can be added at once.
     */
    public ArrayList<String> phones = new ArrayList<>();
}
