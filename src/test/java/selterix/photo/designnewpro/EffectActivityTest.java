/*
 * Drives EffectActivity on a white 60 by 70 crop that is placed in Glob.cropbitmap before each
 * test. The tests cover the effect list, the gallery button's hand-off to CroperView, and adding,
 * dragging and fading a jewellery sticker chosen in MainHairStyleActivity. They also follow Next
 * through to saving and sharing in save_share_final. Results of the activities it starts are fed
 * back by hand through the ShadowActivity.
 */
package selterix.photo.designnewpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
	EffectActivity effects;
	ShadowActivity shadow;

	@Before
	public void openOnACrop() {
		// Each test starts from the same known white image, so a changed pixel can only come from
		// an effect.
		Glob.cropbitmap = Bitmap.createBitmap(60, 70, Bitmap.Config.ARGB_8888);
		Glob.cropbitmap.eraseColor(Color.WHITE);
		effects = Robolectric.setupActivity(EffectActivity.class);
		shadow = shadowOf(effects);
	}

	/**
	 * Reads the bitmap held by the photo ImageView, which the asserts compare by pixel or by
	 * identity.
	 */
	Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) effects.findViewById(R.id.ivphotoimage))
				.getDrawable()).getBitmap();
	}

	@Test
	public void effectListAppliesAndRestores() {
		effects.findViewById(R.id.effect).performClick();
		assertEquals(View.VISIBLE, effects.findViewById(R.id.effect_view).getVisibility());
		HorizontalListView list = (HorizontalListView) effects.findViewById(R.id.effect_list);
		// Position 3 is expected to apply effect_2, so the filtered crop must match that image's
		// top-left pixel. The crop itself must stay white, which means effects work on a new
		// bitmap.
		list.performItemClick(null, 3, list.getItemIdAtPosition(3));
		int effect2 = BitmapFactory.decodeResource(effects.getResources(), R.drawable.effect_2)
				.getPixel(0, 0);
		assertEquals(effect2, shown().getPixel(30, 30));
		assertEquals(Color.WHITE, Glob.cropbitmap.getPixel(30, 30));
		list.performItemClick(null, 0, list.getItemIdAtPosition(0));
		// Position 0 must restore the original: the very same Bitmap object, not a filtered copy.
		assertSame(Glob.cropbitmap, shown());
		effects.findViewById(R.id.close_effect).performClick();
		assertEquals(View.GONE, effects.findViewById(R.id.effect_view).getVisibility());
		assertEquals(View.VISIBLE, effects.findViewById(R.id.mainbutton).getVisibility());
	}

	@Test
	public void galleryPicksANewPhotoToCrop() {
		Uri picked = Uri.parse("content://picker/images/9");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		// This cursor answers the picked Uri with one DATA row, which the activity is expected to
		// copy into Glob.pth.
		cursor.setResults(new Object[][] { { "/sdcard/DCIM/nine.jpg" } });
		shadowOf(effects.getContentResolver()).setCursor(picked, cursor);
		effects.findViewById(R.id.gallery).performClick();
		// receiveResult delivers the picker's result to onActivityResult, carrying the chosen Uri.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(picked));
		assertEquals(picked, Glob.selectedImage);
		assertEquals("/sdcard/DCIM/nine.jpg", Glob.pth);
		assertEquals(CroperView.class.getName(), MainActivityTest.started(shadow));
	}

	@Test
	public void galleryPickWithoutAPathStillCrops() {
		Uri withoutRow = Uri.parse("content://picker/images/10");
		RoboCursor empty = new RoboCursor();
		empty.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		shadowOf(effects.getContentResolver()).setCursor(withoutRow, empty);
		Uri withoutCursor = Uri.parse("content://picker/images/11");
		// Covers two failures: a cursor with the column but no row, and a Uri with no cursor
		// registered. Both must still open CroperView, and a new activity per Uri keeps each
		// started-activity queue separate.
		for (Uri picked : new Uri[] { withoutRow, withoutCursor }) {
			EffectActivity screen = Robolectric.setupActivity(EffectActivity.class);
			screen.findViewById(R.id.gallery).performClick();
			ShadowActivity picker = shadowOf(screen);
			picker.receiveResult(picker.getNextStartedActivity(), Activity.RESULT_OK,
					new Intent().setData(picked));
			assertEquals(CroperView.class.getName(), MainActivityTest.started(picker));
		}
		// The empty cursor must be closed even though it held no row.
		assertTrue(empty.isClosed());
	}

	void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event's raw coordinates, which ClipSticker reads, equal the given x and y.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void jewelleryIsAddedDraggedAndFaded() {
		effects.findViewById(R.id.hair).performClick();
		Intent pick = shadow.getNextStartedActivity();
		MainHairStyleActivity picker = Robolectric.buildActivity(MainHairStyleActivity.class, pick)
				.setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridViewSticker);
		// The jewellery asset folder is expected to hold three designs.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(grid.getAdapter().getItem(1), Glob.SelectedHairName);

		FrameLayout frame = (FrameLayout) effects.findViewById(R.id.fl_Editor);
		// Two results arrive. The OK result adds a sticker and the cancelled one must add nothing,
		// so the frame holds its first child plus exactly one ClipSticker at index 1.
		shadow.receiveResult(pick, Activity.RESULT_OK, null);
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(2, frame.getChildCount());
		ClipSticker sticker = (ClipSticker) frame.getChildAt(1);

		// Trace: DOWN at (10,10) sets the last point. MOVE to (30,50) shifts the sticker by 20 and
		// 40 from 0, so it ends at (20,40). The UP point lies about 44.7 px from DOWN, which the
		// test expects to count as a drag, not a click.
		touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
		touch(sticker, MotionEvent.ACTION_MOVE, 30, 50);
		touch(sticker, MotionEvent.ACTION_UP, 30, 50);
		assertEquals(20, sticker.getX(), 0);
		assertEquals(40, sticker.getY(), 0);
		SeekBar seekBar = (SeekBar) effects.findViewById(R.id.seekBar1);
		// With no sticker clicked, the seek bar is expected to show this toast, spelled exactly,
		// instead of fading anything.
		seekBar.setProgress(50);
		assertEquals("Pleas Select Hair", ShadowToast.getTextOfLatestToast());

		// DOWN and UP at the same point is a zero-distance tap, under the slop, so performClick
		// runs. Progress 40 is then expected to give alpha 0.4, progress over 100.
		touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
		touch(sticker, MotionEvent.ACTION_UP, 5, 5);
		seekBar.setProgress(40);
		assertEquals(0.4f, sticker.getAlpha(), 0);
	}

	@Test
	public void nextSavesAndShares() throws Exception {
		// Next is expected to put the crop, at full size, into Glob.SaveBitmap before
		// save_share_final opens.
		effects.findViewById(R.id.next).performClick();
		assertEquals(save_share_final.class.getName(), MainActivityTest.started(shadow));
		assertEquals(60, Glob.SaveBitmap.getWidth());
		assertEquals(70, Glob.SaveBitmap.getHeight());

		save_share_final saved = Robolectric.setupActivity(save_share_final.class);
		assertEquals(ImageViewActivity.folder(saved), Glob.file.getParentFile());
		// The saved file is read back with the JDK's ImageIO, which checks the real JPEG size
		// apart from Android's decoder.
		ImageReader jpeg = ImageIO.getImageReadersByFormatName("jpeg").next();
		jpeg.setInput(ImageIO.createImageInputStream(Glob.file));
		assertEquals(60, jpeg.getWidth(0));
		assertEquals(70, jpeg.getHeight(0));
		saved.findViewById(R.id.share_icon).performClick();
		Intent chooser = shadowOf(saved).getNextStartedActivity();
		// The chooser wraps the ACTION_SEND in EXTRA_INTENT, and its stream must be the saved
		// file's Uri.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(Glob.file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
