package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

/**
 * The saved works: a grid of the files in the app's folder. A tap opens photopagerAct on that
 * file.
 */
public class ImageViewActivity extends Activity {
	/** The saved files, sorted, which ImageAdapter and photopagerAct both read. */
	public static File[] totalfilearraylist;

	/** The app's folder on external storage, where save_share_final saves. */
	static File folder(Context context) {
		// The folder is named after app_name, so renaming that string moves the saved works.
		return new File(Environment.getExternalStorageDirectory(),
				context.getResources().getString(R.string.app_name));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_view);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		((TextView) findViewById(R.id.textView1)).setTypeface(custom_font);

		File[] files = folder(this).listFiles();
		// listFiles gives null when the folder does not exist yet; that gives an empty grid.
		totalfilearraylist = files == null ? new File[0] : files;
		// Sorting fixes the order, so a grid position picks the same file in photopagerAct.
		Arrays.sort(totalfilearraylist);

		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(new ImageAdapter(this));
		grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This is an index into totalfilearraylist, which the pager reads.
				Glob.position = position;
				startActivity(new Intent(ImageViewActivity.this, photopagerAct.class));
				// The pager starts a fresh grid after a delete, so this one is closed rather than
				// kept on the back stack.
				finish();
			}
		});
	}
}
