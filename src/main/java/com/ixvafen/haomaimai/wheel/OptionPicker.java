/*
 * Holds the options and the label, and keeps the activity for subclasses.
 */
package com.ixvafen.haomaimai.wheel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A choice among fixed options, with a label shown after the chosen one.
 */
public class OptionPicker {
    protected final Activity activity;
    protected ArrayList<String> options;
    /**
     * Empty by default, so nothing follows the option.
     */
    private String label = "";

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        // Copied into an ArrayList, which can grow or shrink, unlike the fixed-size list from
        // Arrays.asList.
        this.options = new ArrayList<>(Arrays.asList(options));
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
