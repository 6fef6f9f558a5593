/*
 * Shows a toast, starts xz.down, and shows a second toast with the saved path when downok fires,
 * while downing reports are ignored. dir and fileName are joined with "/", so "apps" and "a.apk"
 * become "apps/a.apk" before wj.hqml.
 */
package gl;

import android.app.Activity;
import android.widget.Toast;

import i.runlibrary.app.wj;
import xz.down;

// 后台下载文件到 目录/文件名（xz.down），开始和结束时提示

public class xz_2 {

	public static void download(String dir, String fileName, String url, final Activity lei) {
		Toast.makeText(lei, "开始下载：" + fileName, Toast.LENGTH_SHORT).show();
		down d = new down();
		d.setondown(new down.ondown() {
			@Override
			public void downing(int total, int done) {
			}

			@Override
			public void downok(String path) {
				Toast.makeText(lei, "下载完成：" + path, Toast.LENGTH_SHORT).show();
			}
		});
		// 相对路径在外部存储下（wj 的规则）
		d.dowmFile(url, new wj(lei).hqml(dir + "/" + fileName));
	}
}
