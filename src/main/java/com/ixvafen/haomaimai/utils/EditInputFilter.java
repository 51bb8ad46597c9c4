/*
 * Input filter for an amount field that lets through only digits and one decimal point, keeping at
 * most POINTER_LENGTH digits after the point. Each edit is judged on the inserted text and the
 * current field. A deletion may put back a leading zero, a leading point becomes "0.", and a
 * leading zero is refused. Returning "" drops the keystroke.
 */
package com.ixvafen.haomaimai.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字输入过滤器，只允许数字和小数点，小数点后最多两位
 */
public class EditInputFilter implements InputFilter {

    /**
     * Matches runs made only of digits and dots; an empty run also matches.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    public static final int POINTER_LENGTH = 2;
    public static final int MAX_VALUE = 500;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (StringUtil.isEmpty(sourceText)) {
            //如果第一位是小数点
            if (dstart == 0) {
                // Deleting the first character of "5.3" would leave ".3", so "0" replaces it and
                // the field becomes "0.3".
                int index = destText.indexOf(".");
                if (index == 1) {
                    return "0";
                }
            }
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        if (destText.contains(".")) {
            //判断初字符串是否包含"."
            if (!matcher.matches()) {
                //只允许输入0-9
                return "";
            } else {
                if (POINTER.equals(sourceText)) {
                    //已经存在小数点，不能输入小数点
                    return "";
                }
                int index = destText.indexOf(".");
                // Counts the point and what follows it. For "12.34", index 2 and length 5 give 3,
                // so another digit after the point is refused, while "12.3" gives 2 and still
                // takes one more.
                int mlength = destText.trim().length() - index;
                // d当前输入的光标位置，点在的位置
                if (mlength > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && dstart == 0) {
                    //第一个字符是小数点，转正小数点并保留
                    return "0.";
                }
                if ("0".equals(sourceText) && dstart == 0) {
                    return "";
                }
            }
        }
        return source.subSequence(start, end);
    }
}
