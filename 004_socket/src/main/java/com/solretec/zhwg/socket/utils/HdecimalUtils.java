package com.solretec.zhwg.socket.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HdecimalUtils {

	/**
	 * Replaces every run of one or two decimal digits in the string with its octal form.
	 */
	public static String dec2oct(String str){
  	  StringBuilder sb = new StringBuilder();
        // Digits are taken two at a time, so a longer run splits into chunks, each converted on
        // its own; for example, "a123" becomes "a" + "14" + "3" = "a143".
        String regex = "([^\\d]*)(\\d{1,2})(.*)";
        Pattern ptn = Pattern.compile(regex, Pattern.DOTALL);
        Matcher mth = null;
        while (true) {
            mth = ptn.matcher(str);
            if (!mth.find())
                break;
           
            int dec = Integer.parseInt(mth.group(2));
            sb.append(mth.group(1));
            sb.append(Integer.toOctalString(dec));
            // Each pass continues on the unmatched remainder; the loop ends once no digit is left.
            str = mth.group(3);
        }
        sb.append(str);
        return sb.toString();
  }
  
    /**
     * Replaces every run of one or two decimal digits in the string with a two-digit "0x" hex form.
     */
    public static String dec2hex (String str){
  	  StringBuilder sb = new StringBuilder();
        String regex = "([^\\d]*)(\\d{1,2})(.*)";
        Pattern ptn = Pattern.compile(regex, Pattern.DOTALL);
        Matcher mth = null;
        while (true) {
            mth = ptn.matcher(str);
            if (!mth.find())
                break;
           
            int dec = Integer.parseInt(mth.group(2));
            String hex = Integer.toHexString(dec);
            // Pads to two hex digits, so 3 becomes "0x03" and 12 becomes "0x0c".
            hex = hex.length() ==1 ? "0x0" + hex : "0x" + hex;
            sb.append(mth.group(1)).append(hex);
            str = mth.group(3);
        }
        sb.append(str);
        return sb.toString();
  }
	}
