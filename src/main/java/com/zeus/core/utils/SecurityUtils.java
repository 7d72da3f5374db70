/*
 * Decodes standard Base64 text into raw bytes.
 */
package com.zeus.core.utils;

import android.util.Base64;

/**
 * Description:编码工具
 */
public class SecurityUtils {

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
