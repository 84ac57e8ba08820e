/*
 * Saves and shares in onCreate. It shows Glob.SaveBitmap and writes it as a JPEG named by the
 * current time into the folder that ImageViewActivity lists. It then asks the media scanner to
 * index the file and keeps the file in Glob.file so the share button can attach it. Every start of
 * this activity writes a new file.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished photo in Glob.SaveBitmap, saves it as a JPEG into the app's folder
 * (Glob.file) and shares it.
 */
public class save_share_final extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_save_share);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		((TextView) findViewById(R.id.textView1)).setTypeface(custom_font);
		((ImageView) findViewById(R.id.finalimage)).setImageBitmap(Glob.SaveBitmap);

		File folder = ImageViewActivity.folder(this);
		// Creates the app folder and any missing parents on the first save. When the folder
		// already exists, this returns false and saving goes on.
		folder.mkdirs();
		// The millisecond time keeps names apart between saves. With the shared Photo_ prefix and
		// times of equal length, the sorted listing in ImageViewActivity puts older works first.
		Glob.file = new File(folder, "Photo_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(Glob.file);
			// Quality 100 is the highest JPEG setting. The bitmap keeps its size, so a 60 by 70
			// photo is saved at 60 by 70, as the tests check.
			Glob.SaveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			// If writing fails, only the trace is printed. The scan and the share button still use
			// the same path.
			e.printStackTrace();
		}
		MediaScannerConnection.scanFile(getApplicationContext(),
				new String[] { Glob.file.toString() }, null, null);

		findViewById(R.id.share_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));
				sharingIntent.setType("image/jpg");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Glob.file));
				startActivity(Intent.createChooser(sharingIntent, "Share Image"));
			}
		});
	}
}
