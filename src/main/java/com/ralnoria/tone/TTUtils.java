/*
 * Maps an error code to its text. Only 207 has its own text; any other code, such as 5, yields
 * "Unknown error 5".
 */
package com.ralnoria.tone;

/** Texts of the SDK's error codes. */
public class TTUtils {
    public static String getErrorMessage(int code) {
        switch (code) {
            case 207:
                return "No tone data could be made for the text";
            default:
                return "Unknown error " + code;
        }
    }
}
