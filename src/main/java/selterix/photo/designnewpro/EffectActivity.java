/*
 * Shows the cropped photo held in Glob.cropbitmap and lets the user layer hair stickers on it, set
 * a sticker's opacity, apply colour lookup effects and save the result. Each sticker is added
 * after MainHairStyleActivity returns a chosen asset name through Glob.SelectedHairName. The last
 * tapped sticker becomes stickermain, and the opacity bar acts only on it. Saving takes a snapshot
 * of the editor frame, puts it in Glob.SaveBitmap and opens save_share_final. Picking a new
 * gallery photo passes it to CroperView and closes this screen.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

public class EffectActivity extends Activity {
	View btnmain, effect_view;
	Drawable hairDrawable;

	int alpha;
	private int count;
	FrameLayout fl_Editor;
	ImageView hairstyle, imgfilter, cl_editor, secondgallery, savebtn,
			backbtn, ivimage, opacity;
	InterstitialAd mInterstitialAd;
	RelativeLayout rel_lay, relmain;
	SeekBar seekBar1;
	/**
	 * Sticker that was tapped most recently; null until a sticker is tapped, so the opacity bar
	 * has nothing to change before then.
	 */
	ClipSticker stickermain = null;
	private final static int STICKER_CODE = 2;
	public DisplayImageOptions options;
	Bitmap mainbitmap = null;
	 /**
	  * Filtered copy of the crop from the most recent effect choice.
	  */
	 Bitmap gpuimagebitmap;  
	/**
	 * Size of the cropped bitmap, reused as the exact pixel size of the editor frame.
	 */
	int Imgwidth,Imgheight;
	/**
	 * Thumbnails for the effect list. Each index must match the same index in filter_array, and
	 * index 0 is the "no effect" entry.
	 */
	int[] filter_thumb = { R.drawable.placeholder, R.drawable.thumbeffect_1,
			R.drawable.thumbeffect_2, R.drawable.thumbeffect_3,
			R.drawable.thumbeffect_4, R.drawable.thumbeffect_6,
			R.drawable.thumbeffect_7, R.drawable.thumbeffect_8,
			R.drawable.thumbeffect_9, R.drawable.thumbeffect_10,
			R.drawable.thumbeffect_11 };
	GPUImage gpuimage;
	/**
	 * Lookup table images for GPUImageLookupFilter, picked by the tapped list position, so it must
	 * stay the same length and order as filter_thumb.
	 */
	int[] filter_array = { R.drawable.placeholder, R.drawable.effect_0,
			R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3,
			R.drawable.effect_4, R.drawable.effect_5, R.drawable.effect_6,
			R.drawable.effect_7, R.drawable.effect_8, R.drawable.effect_9 };
	HorizontalListView horizonlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_effect);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		TextView txt_top_crop = (TextView) findViewById(R.id.txt_top_crop);
		btnmain = findViewById(R.id.mainbutton);
		effect_view = findViewById(R.id.effect_view);
		ivimage = (ImageView) findViewById(R.id.ivphotoimage);
		secondgallery = (ImageView) findViewById(R.id.gallery);
		hairstyle = (ImageView) findViewById(R.id.hair);
		fl_Editor = (FrameLayout) findViewById(R.id.fl_Editor);
		opacity = (ImageView) findViewById(R.id.opacirty);
		imgfilter = (ImageView) findViewById(R.id.effect);
		cl_editor = (ImageView) findViewById(R.id.close_effect);
		relmain = (RelativeLayout) findViewById(R.id.rl_midl);
		backbtn = (ImageView) findViewById(R.id.back1);
		savebtn = (ImageView) findViewById(R.id.next);
		seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		seekBar1.setMax(100);
		horizonlist = (HorizontalListView) findViewById(R.id.effect_list);
		txt_top_crop.setTypeface(custom_font);
		gpuimage = new GPUImage(this);

		// opacity

		if (alpha > 0) {
			seekBar1.setProgress(alpha);
		} else {
			// alpha is still its default 0 here, so this branch runs and the bar starts at full
			// opacity.
			seekBar1.setProgress(100);
		}

		// Glob.cropbitmap must already be set before this screen opens. Its size fixes the frame
		// size, so stickers and the saved snapshot line up with the photo's pixels.
		Imgwidth = Glob.cropbitmap.getWidth();
		Imgheight = Glob.cropbitmap.getHeight();
		
		
		
		fl_Editor.setLayoutParams(new RelativeLayout.LayoutParams(Imgwidth, Imgheight));

		ivimage.setImageBitmap(Glob.cropbitmap);

		secondgallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// 98 is the request code that onActivityResult checks for a gallery pick.
				startActivityForResult(photoPickerIntent, 98);
			}
		});

		hairstyle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						MainHairStyleActivity.class);
				startActivityForResult(i, STICKER_CODE);
			}
		});

		fl_Editor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the bare frame rather than a sticker puts every sticker back into its
				// disabled state.
				DisableAll();
			}
		});
		
		

		opacity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				seekBar1.setVisibility(View.VISIBLE);
			}
		});

		seekBar1.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try {
					// Maps progress 0..100 to 0.0..1.0, so 40 gives 0.4. If no sticker has been
					// tapped yet, stickermain is null, the call throws, and the catch shows the
					// toast instead.
					stickermain.adjustOpacity(progress / 100f);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Pleas Select Hair", Toast.LENGTH_SHORT).show();
				}
			}
		});

		imgfilter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showadd();
				btnmain.setVisibility(View.GONE);
				effect_view.setVisibility(View.VISIBLE);
				// A new adapter is built each time the effect panel opens.
				horizonlist.setAdapter(new EffectAdapter(getApplicationContext(), filter_thumb));
			
			}
		});
		
		 horizonlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the first entry restores the unfiltered image
				if (id == 0) {
					ivimage.setImageBitmap(Glob.cropbitmap);

				} else

				{
					// The table is decoded from filter_array[position] and applied to the
					// unfiltered crop every time, so choosing a second effect replaces the first
					// rather than stacking on top of it.
					GPUImageLookupFilter lookup = new GPUImageLookupFilter();
					lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext()
							.getResources(), filter_array[position]));
					gpuimage.setFilter(lookup);
					gpuimagebitmap = gpuimage
							.getBitmapWithFilterApplied(Glob.cropbitmap);
					ivimage.setImageBitmap(gpuimagebitmap);

				}
			}
		});
		 
		cl_editor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the panel leaves whatever effect is currently shown in the image view.
				effect_view.setVisibility(View.GONE);
				btnmain.setVisibility(View.VISIBLE);
			}
		});
		savebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showadd();
				// Stickers are disabled first, so the snapshot captures each one in that state.
				DisableAll();
				fl_Editor.setDrawingCacheEnabled(true);
				fl_Editor.buildDrawingCache();
				// The cache is copied so the saved bitmap still holds the image after
				// destroyDrawingCache releases the cache.
				mainbitmap = Bitmap.createBitmap(fl_Editor.getDrawingCache());
				fl_Editor.destroyDrawingCache();
				// save_share_final reads the image from this static field, so it must be set
				// before that activity starts.
				Glob.SaveBitmap = mainbitmap;
				startActivity(new Intent(EffectActivity.this,save_share_final.class));
			}
		});

		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery pick, started by the secondgallery button.
		if (requestCode == 98) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// Takes the first row as the file path of the picked image, if there is one. The
					// result goes to the cropper, and this screen finishes so that only the new crop
					// is edited.
					String picturePath = null;
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0)
							picturePath = cursor.getString(columnIndex);
						cursor.close();
					}
					// picturePath stays null if the query returns no cursor, no row or no data
					// column, and that null is still passed on.
					Glob.pth = picturePath;
					Glob.selectedImage = selectedImage;
					Intent intent = new Intent(EffectActivity.this,
							CroperView.class);
					intent.putExtra("isFromMain", true);
					intent.putExtra("selectcamera", "selctgallery");
					startActivity(intent);
					// This screen finishes because the cropper builds a new crop to edit from.
					finish();
				}
			}
		}

		// A sticker is added only when the hair picker returns its choice.
		try {
			// MainHairStyleActivity returns RESULT_OK only when a grid item is tapped, so its back
			// button adds no sticker.
			if (requestCode == STICKER_CODE && resultCode == RESULT_OK) {
				try {
					// The name was stored in Glob by MainHairStyleActivity and points into the
					// same asset folder that activity lists.
					hairDrawable = Drawable
							.createFromStream(getAssets().open("jewellarydesign/"
									+ Glob.SelectedHairName), null);
					addSticker(new Intent());

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void addSticker(Intent data) {
		// Sets up the global ImageLoader again on every call, then builds display options whose
		// loading image is hairDrawable, so the loaded hair asset is what the new sticker
		// receives.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
		// NORM_PRIORITY is 5, so loader threads run at priority 3.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(hairDrawable).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		DisableAll();
		// count gives each sticker its own view id (1, 2, 3 and so on), which DisableAll relies on
		// when it looks each sticker up by id.
		count++;
		ClipSticker clip_art = new ClipSticker(this, options, "nam");
		clip_art.adjustOpacity(255.0f);
		clip_art.setId(count);
		fl_Editor.addView(clip_art);
		// Each sticker gets its own listener that remembers exactly which sticker it belongs to.
		clip_art.setOnClickListener(new ClipClick(clip_art));

	}

	/**
	 * Marks the tapped sticker as the opacity target and raises it above the other stickers, then
	 * disables them all.
	 */
	class ClipClick implements View.OnClickListener {
		final ClipSticker clip_val;

		ClipClick(ClipSticker clip_art) {
			clip_val = clip_art;
		}

		public void onClick(View v) {
			stickermain = clip_val;
			clip_val.bringToFront();

			DisableAll();
		 
		}
	}

	/**
	 * Walks the frame's children and calls disableAll on each ClipSticker, found again through
	 * findViewById using the id set in addSticker.
	 */
	private void DisableAll() {
		for (int j = 0; j < fl_Editor.getChildCount(); j++) {
			if (fl_Editor.getChildAt(j) instanceof ClipSticker) {
				((ClipSticker) findViewById(fl_Editor.getChildAt(j).getId()))
						.disableAll();
			}
		}
	}
	
	/**
	 * Makes a new interstitial on each call and shows it as soon as it finishes loading, so it can
	 * appear a moment after the button that asked for it.
	 */
	public void showadd() {
		mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_add));
	    AdRequest myaddrequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(myaddrequest);
		mInterstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        if (mInterstitialAd.isLoaded()) {
		            mInterstitialAd.show();
		        }
		    }
		    @Override
		    public void onAdClosed() {
		    	super.onAdClosed();
			}
		});
	
	}
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
