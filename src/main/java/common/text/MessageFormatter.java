/*
 * Joins text through a StringBuilder, either starting a builder from one string or appending two
 * strings to a given one.
 */
package common.text;

/**
 * 字符串拼接
 */
public class MessageFormatter {

    public static StringBuilder builder(String str) {
        return new StringBuilder(str);
    }

    public static String concat(StringBuilder builder, String str1, String str2) {
        return builder.append(str1).append(str2).toString();
    }
}
