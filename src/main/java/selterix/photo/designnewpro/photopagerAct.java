/*
 * Full-screen pager over saved images, one page per entry in ImageViewActivity.totalfilearraylist,
 * opening at Glob.position. Each scroll event points the shared delete and share buttons at the
 * page index it reports. Delete removes the file, asks the media scanner to rescan that path and
 * goes back to the gallery list. Share sends the file through a chooser.
 */
package selterix.photo.designnewpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class photopagerAct extends Activity {
	ViewPager viewpager;
	ImageAdapter imgadapter;  
	ImageView img,imgshare,deleteimg,galleryback;
	List<ImageView> images;
	
	 InterstitialAd mInterstitialAd;
	 public static GridView grid;
	 protected static Object[] listFile;	
	 Context context;
	String str,appname;
	ImageViewActivity imageActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pageract_view);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		galleryback=(ImageView)findViewById(R.id.imageVi);
		Typeface custom_font= Typeface.createFromAsset(getAssets(),
		"AvenirLTStd-Medium.otf");
		
		TextView textView=(TextView)findViewById(R.id.textView1);
		textView.setTypeface(custom_font);
		
	context=this;
	ImageAdapter adapter=new ImageAdapter(context);
	images=new ArrayList<ImageView>();
	// Every image is decoded up front, one ImageView for each file the adapter counts; the loop
	// takes file paths by index from totalfilearraylist, so the adapter count must not be larger
	// than that array.
	for(int i=0;i<adapter.getCount();i++){
	img = new ImageView(this);
	img.setScaleType(ImageView.ScaleType.CENTER);
	images.add(img);
	img.setImageBitmap(BitmapFactory.decodeFile(ImageViewActivity.totalfilearraylist[i].toString(), new BitmapFactory.Options()));
	appname = this.getResources().getString(R.string.app_name);
	}
	
	galleryback.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			startActivity(new Intent(photopagerAct.this,ImageViewActivity.class));
			finish();
			
		}
	});
	
	viewpager=(ViewPager)findViewById(R.id.displayimage);
	viewpager.setAdapter(new PagerViewAdpt(images));
	// Glob.position is set by the gallery screen before it opens this one.
	viewpager.setCurrentItem(Glob.position);
	viewpager.setOnPageChangeListener(new PageListener());	
	// onPageScrolled runs only during a swipe, so the opening page's listeners are set here.
	new PageListener().onPageScrolled(Glob.position, 0, 0);
		
	}
	
	
	class PageListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(final int position, float arg1, int arg2) {
		
			findViewById(R.id.delete_icon).setOnClickListener(new DeleteClick(position));
			
			  imgshare = (ImageView)findViewById(R.id.share_icon);
				
				imgshare.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {							
					String str = getResources().getString(R.string.app_name);

					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT,str);
					// The file is looked up when tapped, using the position captured when this
					// listener was made.
					Uri screenshotUri = Uri.fromFile(new File(ImageViewActivity.totalfilearraylist[position].toString()));
					sharingIntent.setType("image/jpg");

					sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
					startActivity(Intent.createChooser(sharingIntent, "Share Image"));
				

					}
				});
			
			
				
		}

		@Override
		public void onPageSelected(int arg0) {
						
		}
 
		/**
		 * Holds a File for one page index, resolved when the listener is made, so a tap acts on
		 * that file even if the list changes afterwards.
		 */
		class DeleteClick implements OnClickListener
		{
		 File fdelete;
			 
			DeleteClick(int pos) {
				 
				   fdelete=new File(ImageViewActivity.totalfilearraylist[pos].toString());
			
			}
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View arg0) {
				 
				if(fdelete.exists()){
					fdelete.delete();
					// The rescan updates the media store entry for the path that was just deleted.
					MediaScannerConnection.scanFile(  
							getApplicationContext(),
								new String[] { fdelete.toString() }, null,  
									new ScanComplete() );
					
					// The gallery screen is opened again, rather than this pager being updated in
					// place.
					startActivity(new Intent(photopagerAct.this, ImageViewActivity.class));
					finish();
				}
				else
					Toast.makeText(getApplicationContext(), "file not Deleted ",Toast.LENGTH_SHORT).show();

			}
			/**
			 * Only logs the scanned path and its URI.
			 */
			class ScanComplete implements MediaScannerConnection.OnScanCompletedListener {
				public void onScanCompleted(
						String path, 
						Uri uri) {
					Log.i("ExternalStorage", 
							"Scanned " + path + ":");
					Log.i("ExternalStorage", 
							"-> uri=" + uri);
				}
			}
		}
			
	
	}

	

	 
    public void showadd() {
		mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_add));
	    AdRequest myaddrequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(myaddrequest);
	    mInterstitialAd.setAdListener(new Adloader());
	
	}
	 
@Override
public void onBackPressed() {
	// The interstitial is made on this activity just before it finishes, so it shows only if it
	// loads in time.
	showadd();
	finish();
	super.onBackPressed();
}



/**
 * Shows the interstitial stored in mInterstitialAd as soon as loading finishes.
 */
class Adloader extends AdListener {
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
}
}
