/*
 * Converts between text and Base64 over UTF-8 bytes; decoding takes DEFAULT input, and encoding
 * writes one line with no breaks.
 */
package com.pridavik.app;

import android.util.Base64;

import java.nio.charset.Charset;

// Base64 编码 / 解码（UTF-8 文本）

public class base64 {

	public static String base64(String text, boolean decode) {
		Charset utf8 = Charset.forName("UTF-8");
		if (decode) {
			return new String(Base64.decode(text, Base64.DEFAULT), utf8);
		}
		return Base64.encodeToString(text.getBytes(utf8), Base64.NO_WRAP);
	}
}
