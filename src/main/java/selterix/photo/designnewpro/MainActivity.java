/*
 * Starts the photo flow. The gallery and camera buttons each launch an outside activity for a
 * result. onActivityResult then sets Glob.selectedImage to the picked Uri, or to null after the
 * camera, and opens CroperView with isFromMain set. A cancelled or failed result opens nothing.
 * The camera is told to write a fixed file name under external storage when it is mounted, and
 * under the app's files directory otherwise.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import java.io.File;

/**
 * The start screen: picks a photo from the gallery or takes one with the camera and opens it in
 * CroperView, or opens the saved works.
 */
public class MainActivity extends Activity {
	/**
	 * The request codes tell onActivityResult which launcher returned. Only GALLERY_CODE reads a
	 * Uri from the result data.
	 */
	private final static int GALLERY_CODE = 1;
	private final static int CAMERA_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		((TextView) findViewById(R.id.textView1)).setTypeface(custom_font);

		findViewById(R.id.gallery).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_PICK on the external images table returns the chosen row's content Uri as
				// the result's data.
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_CODE);
			}
		});

		findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// CroperView reads the photo back from the same place.
				File dir = Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState()) ? Environment
						.getExternalStorageDirectory() : getFilesDir();
				// Because EXTRA_OUTPUT is set, the camera writes the full photo to that file. Its
				// result Intent can then be null, as the tests pass it, so the camera path must
				// not read data.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(dir, Glob.TEMP_FILE_NAME)));
				startActivityForResult(intent, CAMERA_CODE);
			}
		});

		findViewById(R.id.mywork).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						ImageViewActivity.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_CANCELED nothing starts, and Glob.selectedImage keeps whatever value it had
		// before.
		if (resultCode == RESULT_OK) {
			// Without a picked image CroperView reads the camera's temp.jpg.
			Glob.selectedImage = requestCode == GALLERY_CODE ? data.getData() : null;
			Intent intent = new Intent(MainActivity.this, CroperView.class);
			intent.putExtra("isFromMain", true);
			startActivity(intent);
		}
	}
}
