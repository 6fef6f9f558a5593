package gl;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

// 后台下载文件到 目录/文件名，开始和结束时提示

public class xz_2 {

	public static void download(final String dir, final String fileName, final String url, final Activity lei) {
		提示(lei, "开始下载：" + fileName);
		new Thread() {
			@Override
			public void run() {
				// 相对路径在外部存储下
				File d = dir.startsWith("/") ? new File(dir) : new File(Environment.getExternalStorageDirectory(), dir);
				File f = new File(d, fileName);
				try {
					d.mkdirs();
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(f);
					byte[] b = new byte[8192];
					int n;
					while ((n = in.read(b)) != -1) {
						out.write(b, 0, n);
					}
					out.close();
					in.close();
					提示(lei, "下载完成：" + f.getPath());
				} catch (Exception e) {
					提示(lei, "下载失败：" + fileName);
				}
			}
		}.start();
	}

	private static void 提示(final Activity lei, final String msg) {
		lei.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(lei, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
