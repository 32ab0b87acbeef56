/*
 * Limits an amount field to digits and one decimal point, with at most two decimals, no digit
 * after a leading zero, and a total no greater than 10000. Returning "" drops the typed text,
 * while returning the replaced slice of dest keeps the field as it was.
 */
package com.velroria.yuhuansmk.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 *
 * @describe 方法充值, 转账的管理输入框的输入的规则.及输入的规则
 *
 */

public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 10000;    //最大额度

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        //判断是否有小数点
        Matcher matcher = mPattern.matcher(source);
        if(destText.contains(POINTER)){
            if (!matcher.matches() || POINTER.equals(source.toString())) { // 删除 或者输入非法
                return "";
            } else {
                // Counts characters between the dot and the edit end. With dest "12.34" the dot is
                // at 2, so typing at the end gives 5 - 2 = 3 > 2 and is refused.
                if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }else {
            if (!matcher.matches() || (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText))) { // 删除 或者输入非法
                return "";
            } else {
                if(!POINTER.equals(source.toString()) && ZERO.equals(destText)) { //起始不为0
                    return "";
                }

            }

        }

        int keep;
        try {
            // The limit is checked on dest followed by source: "9999" plus "9" parses to 99999 >
            // 10000 and is refused. Text that fails to parse, like a pasted "1.2" after "3.", is
            // refused too.
            keep = Double.parseDouble( destText + sourceText) > MAX_VALUE ? 0 : 1;
        } catch (NumberFormatException e) {
            keep = 0;
        }

        //未超过最大额度时保留输入
        if (keep > 0){
            // The typed text replaces the range dstart..dend, which is empty for a plain insertion.
            return sourceText;
        }else {
            return dest.subSequence(dstart, dend);

        }

    }

}
