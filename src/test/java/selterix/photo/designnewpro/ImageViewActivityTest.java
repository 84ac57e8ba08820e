/*
 * Checks the saved-works screen on real JPEGs in the app folder. The grid counts them, and a tap
 * passes the position on and finishes the grid. The pager opened at that position then shares and
 * deletes that file and reopens the grid. An empty folder must give an empty grid.
 */
package selterix.photo.designnewpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

	GridView grid(ImageViewActivity saved) {
		return (GridView) saved.findViewById(R.id.gridView1);
	}

	@Test
	public void savedWorksOpenInThePagerToShareAndDelete() throws Exception {
		File folder = ImageViewActivity.folder(RuntimeEnvironment.getApplication());
		MainActivityTest.jpeg(new File(folder, "a.jpg"), 30, 20);
		// The names sort as a.jpg then b.jpg, so position 1 is b.jpg.
		File second = MainActivityTest.jpeg(new File(folder, "b.jpg"), 20, 30);
		ImageViewActivity saved = Robolectric.setupActivity(ImageViewActivity.class);
		assertEquals(2, grid(saved).getAdapter().getCount());
		grid(saved).performItemClick(null, 1, 1);
		assertTrue(saved.isFinishing());

		photopagerAct pager = Robolectric.buildActivity(photopagerAct.class,
				shadowOf(saved).getNextStartedActivity()).setup().get();
		// The pager is expected to open at the tapped position, here 1.
		assertEquals(1, ((ViewPager) pager.findViewById(R.id.displayimage)).getCurrentItem());
		pager.findViewById(R.id.share_icon).performClick();
		Intent send = shadowOf(pager).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(second), send.getParcelableExtra(Intent.EXTRA_STREAM));
		pager.findViewById(R.id.delete_icon).performClick();
		// Delete must remove the file itself from storage, then start the grid again.
		assertFalse(second.exists());
		assertEquals(ImageViewActivity.class.getName(), MainActivityTest.started(shadowOf(pager)));
	}

	@Test
	public void noSavedWorksShowsAnEmptyGrid() {
		// With no files, listFiles gives null or an empty array, and ImageViewActivity turns
		// either into an empty array, so the count is 0.
		assertEquals(0, grid(Robolectric.setupActivity(ImageViewActivity.class)).getAdapter()
				.getCount());
	}
}
