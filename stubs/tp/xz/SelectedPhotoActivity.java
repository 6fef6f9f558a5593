// Stand-in for the image picker SelectedPhotoActivity (tp.xz): lists the image files under external storage,
// lets the user tick up to ImgOptions.max of them and, on "确定", returns their absolute paths as the
// ArrayList<String> extra "extra_data" with RESULT_OK. Back, or confirming with nothing ticked, returns
// RESULT_CANCELED with no data. No camera entry is offered.
package tp.xz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import tp.xz.bean.ImgOptions;

public class SelectedPhotoActivity extends Activity {
	private final ArrayList<String> paths = new ArrayList<String>();
	private ListView list;
	private int max;

	public static Intent makeIntent(Activity activity, ImgOptions options) {
		return new Intent(activity, SelectedPhotoActivity.class).putExtra("max", options.max);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		max = Math.max(1, getIntent().getIntExtra("max", 1));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		list = new ListView(this);
		list.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (list.getCheckedItemCount() > max) {
					list.setItemChecked(position, false);
					Toast.makeText(SelectedPhotoActivity.this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
				}
			}
		});
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> picked = new ArrayList<String>();
				SparseBooleanArray checked = list.getCheckedItemPositions();
				for (int i = 0; i < paths.size(); i++) {
					if (checked != null && checked.get(i)) picked.add(paths.get(i));
				}
				if (!picked.isEmpty()) setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_data", picked));
				finish();
			}
		});
		root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{permission}, 1);
		} else {
			load();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		load();
	}

	// Walks external storage on a thread, then shows each image by its path below the storage root.
	private void load() {
		new Thread() {
			public void run() {
				final File top = Environment.getExternalStorageDirectory();
				final ArrayList<String> found = new ArrayList<String>();
				walk(top, found);
				runOnUiThread(new Runnable() {
					public void run() {
						paths.addAll(found);
						ArrayList<String> names = new ArrayList<String>();
						for (String p : found) names.add(p.substring(top.getAbsolutePath().length() + 1));
						list.setAdapter(new ArrayAdapter<String>(SelectedPhotoActivity.this, max == 1
							? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice, names));
						if (found.isEmpty()) Toast.makeText(SelectedPhotoActivity.this, "没有找到图片", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}.start();
	}

	private static void walk(File dir, ArrayList<String> found) {
		File[] files = dir.listFiles();
		if (files == null) return;
		Arrays.sort(files);
		for (File f : files) {
			String name = f.getName().toLowerCase();
			if (name.startsWith(".")) continue;
			if (f.isDirectory()) walk(f, found);
			else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp)")) found.add(f.getAbsolutePath());
		}
	}
}
