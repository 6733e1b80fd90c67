/*
 * Formats money strings and doubles to at least two decimal places, tests for plain decimal
 * numbers, strips text by a regex, and adds, multiplies or divides with rounding through
 * BigDecimal values built from each double's shortest decimal string, so add2(0.1, 0.2) gives 0.3
 * rather than 0.30000000000000004.
 */
package com.misatia.sxpt.Utils.toast;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class NumberUtils {

	/**
	 * 金额格式化
	 * @param money
	 * @return
	 */
	public static String formatMoney(String money) {
		// Null maps to "0", and text that is not a plain decimal number, such as "abc" or "1e5",
		// is returned unchanged.
		if (money == null) {
			return "0";
		} else if (!isNumeric(money)) {
			return money;
		}
		
		if (money .equals("")) {
			return "";
		} else if (!money.contains(".")) {
			return money + ".00";
		} else {
			String s = "";
			String d = "";
			String[] mo = money.split("\\.");
			s = mo[0].toString();
			d = mo[1].toString();

			if (mo[1].toString().length() == 1) {
				return s + "." + d + "0";
			} else {
				return s + "." + d;
			}
		}
	}
	
	/**
	 * 金额格式化
	 * @param smoney
	 * @return
	 */
	public static String formatMoney(Double smoney) {
		// Double.toString may use exponent form such as 1.0E7, which fails isNumeric and is
		// returned unchanged; 12.0 becomes 12.00 and 12.5 becomes 12.50.
		String money = smoney.toString();
		if (!isNumeric(money)) {
			return money;
		}
		
		if (!smoney.toString().contains(".")) {
			return smoney.toString() + ".00";
		} else {
			String s = "";
			String d = "";
			String[] mo = smoney.toString().split("\\.");
			s = mo[0].toString();
			d = mo[1].toString();

			if (mo[1].toString().length() == 1) {
				return s + "." + d + "0";
			} else {
				return s + "." + d;
			}
		}
	}
	
	
	public static boolean isNumeric(String str) {
		// Accepts an optional minus sign, digits, and an optional dot followed by digits: "-3.14"
		// and "7" match, while "+1", ".5", "5." and "" do not.
		Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
	
	/** 
	 * 移除匹配正则的字符并去除首尾空白
	 *  
	 * @param str 
	 * @return 
	 * @throws PatternSyntaxException 
	 */  
	public static String trimText(String str) throws PatternSyntaxException { 
		String regEx = "";   
		Pattern p = Pattern.compile(regEx);   
		Matcher m = p.matcher(str);   
		return m.replaceAll("").trim();  
	}
	
    /**
     * 提供（相对）精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1,double v2){
        // Double.toString gives the shortest decimal that round-trips, so BigDecimal sees 0.1
        // rather than the long binary expansion new BigDecimal(0.1) would hold.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide2(double v1,double v2,int scale){
        // A negative scale throws, and a zero dividend or divisor returns 0 without dividing, so
        // division by zero never throws; divide2(10, 3, 2) rounds 3.333… half-up to 3.33, and
        // divide2(2, 3, 2) gives 0.67.
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        if(v1==0||v2==0){
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double temp= b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
        return temp;
    }

}
