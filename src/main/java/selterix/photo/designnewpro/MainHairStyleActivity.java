/*
 * Lists the files in the "jewellarydesign" asset folder in a grid. A tap stores that file name in
 * Glob.SelectedHairName and finishes with RESULT_OK, which EffectActivity takes as the cue to add
 * a sticker. The back button finishes with no result set, so no sticker is added.
 */
package selterix.photo.designnewpro;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class MainHairStyleActivity extends Activity {
	GridView gridView;
	String[] HairName;
	ImageView backbtn;
	int hairChosen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_hair_style);

		backbtn=(ImageView)findViewById(R.id.backkk);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		gridView = (GridView) findViewById(R.id.gridViewSticker);
		TextView titleTextView = (TextView) findViewById(R.id.textView1);
		titleTextView.setTypeface(custom_font);

		try {
			// Names are bare file names relative to the folder, so the reader must add the
			// "jewellarydesign/" prefix itself.
			HairName = getImage("jewellarydesign");
		} catch (IOException e) {
			e.printStackTrace();
		}

		gridView.setAdapter(new Styleadapter(getApplicationContext(),new ArrayList<String>(Arrays.asList(HairName))));
		hairChosen = 1;

		Glob.counter = 1;
		 
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Grid position matches the array index because the adapter is built from the same
				// array in the same order.
				Glob.SelectedHairName = HairName[position];

				hairChosen = 1;
				Glob.counter = 1;
				// Must be set before finish() so the caller sees RESULT_OK in onActivityResult.
				setResult(RESULT_OK);
				finish();

			}
		});
		backbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

	private String[] getImage(String Folder) throws IOException {

		return getAssets().list(Folder);
	}
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
 
}
