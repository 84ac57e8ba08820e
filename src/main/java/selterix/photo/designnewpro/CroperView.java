/*
 * Lets the user crop a picture to a fixed 6:7 frame and passes the result to EffectActivity. On
 * creation it loads a bitmap, either from the URI in Glob.selectedImage or from a temp file,
 * bounded by the screen size and turned to its correct orientation. It then copies it into a
 * mutable ARGB_8888 bitmap for the crop view. Save stores the crop in the static Glob.cropbitmap
 * and requests an interstitial ad, which shows itself once loaded. Back reopens MainActivity.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class CroperView extends Activity {

	public static final String IMAGE_PATH = null;
	Boolean ismain = false;
	private CropImageView cropimageview;
	Bitmap bitmap;
	Uri selecteduri;
	ImageView bckbtn, savebtn;

	int screenWidth;
	int screenHeight;

	private File mFileTemp;

	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_croperview);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequestbg = new AdRequest.Builder().build();

		mAdView.loadAd(adRequestbg);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		cropimageview = (CropImageView) findViewById(R.id.cropImage1);

		bckbtn = (ImageView) findViewById(R.id.backc);
		savebtn = (ImageView) findViewById(R.id.nextc);

		TextView txt = (TextView) findViewById(R.id.textViewc);
		txt.setTypeface(custom_font);

		DisplayMetrics displaymetrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

		// Only the fixed-ratio flag is set here; the 6:7 ratio is applied from the runnable posted
		// below, 500 ms after onCreate.
		cropimageview.setFixedAspectRatio(true);

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				cropimageview.setAspectRatio(6, 7);
			}
		}, 500);

		// Defaults to false when the launching intent has no "isFromMain" extra.
		ismain = getIntent().getBooleanExtra("isFromMain", false);

		// A URI already placed in Glob takes precedence; the temp file is read only when it is
		// null.
		if (Glob.selectedImage != null) {
			selecteduri = Glob.selectedImage;

			try {
				// Screen height is the size bound passed for decoding; on IOException only the
				// stack trace is printed.
				bitmap = BitmapCompression.getCorrectlyOrientedImage(
						getApplicationContext(), selecteduri, screenHeight);
				// copy with mutable set to true yields an editable ARGB_8888 bitmap for the crop
				// view.
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			// The temp file is looked up on external storage only while it is mounted, otherwise
			// in the app's own files directory.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				mFileTemp = new File(Environment.getExternalStorageDirectory(),
						Glob.TEMP_FILE_NAME);
			} else {
				mFileTemp = new File(getFilesDir(), Glob.TEMP_FILE_NAME);
			}

			// Decoded with screen height and width as bounds, then rotated to match the file's
			// orientation data.
			bitmap = BitmapCompression.decodeFile(mFileTemp, screenHeight,
					screenWidth);
			bitmap = BitmapCompression.adjustImageOrientation(mFileTemp, bitmap);

			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

		}

		cropimageview.setImageBitmap(bitmap);

		bckbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(CroperView.this, MainActivity.class));
				finish();

			}
		});

		savebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showadd();

				try {

					// The cropped region is kept in the shared static field so that EffectActivity
					// can read it after this activity finishes.
					Glob.cropbitmap = cropimageview.getCroppedImage();

					finish();

					startActivity(new Intent(CroperView.this,
							EffectActivity.class));
					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

	}

	/**
	 * Each call builds and loads a fresh interstitial; nothing is shown here, because display
	 * happens in Adloader.onAdLoaded.
	 */
	public void showadd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interestial_add));

		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new Adloader());
	}

	class Adloader extends AdListener {

		@Override
		public void onAdLoaded() {
			// Checks the load state again before showing.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}

		@Override
		public void onAdClosed() {
			super.onAdClosed();
		}
	}

}
