/*
 * Helpers for decoding server replies and for checking interface state.
 */
package com.pridavik.app;

import java.net.NetworkInterface;
import java.util.Collections;

// 接口数据解密、网络环境检测

public class data {

	// bbs.php 返回的是 UTF-8 JSON 的 Base64
	public static String jiemi(String str) {
		// Null or empty input returns "" without decoding; anything else must be valid Base64, or
		// Base64.decode throws.
		if (str == null || str.equals("")) {
			return "";
		}
		return base64.base64(str, true);
	}

	// 是否开着 VPN（tun / ppp 网卡）
	public static boolean checkVpn() {
		try {
			// Any up interface named tun… or ppp… counts as a VPN, and any error while listing
			// interfaces gives false.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
					return true;
				}
			}
		} catch (Throwable e) {
		}
		return false;
	}
}
