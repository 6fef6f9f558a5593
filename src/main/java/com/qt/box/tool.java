/*
 * Launches text sharing and group joining through the Application that cx returns. 调用QQ分享文本
 * targets one package and falls back to the general chooser when that package is missing. A QQ加群
 * that has no handler is dropped without any message.
 */
package com.qt.box;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// 分享文本、QQ 分享、QQ 加群
// 这些方法是静态的且没有 Context 参数，所以用进程的 Application（新任务方式打开）

public class tool {

	public tool() {
	}

	private static Context cx() {
		try {
			// ActivityThread.currentApplication is reached by reflection, and any failure is
			// rethrown as an unchecked RuntimeException, so callers never receive a null Context.
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Intent 文本(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	public static void 分享文本(String text) {
		Intent chooser = Intent.createChooser(文本(text), "分享到");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		cx().startActivity(chooser);
	}

	public static void 调用QQ分享文本(String text) {
		Intent intent = 文本(text);
		intent.setPackage("com.tencent.mobileqq");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			cx().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// startActivity throws ActivityNotFoundException when no app matches the package, and
			// the same text then goes through 分享文本.
			分享文本(text);
		}
	}

	public static void QQ加群(String key) {
		// key is appended exactly as given to the end of the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			cx().startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
