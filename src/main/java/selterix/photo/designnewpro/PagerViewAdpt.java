/*
 * Serves a fixed list of ready-made ImageViews to a ViewPager. A page's view is added to the
 * container when instantiated and removed when destroyed. The view itself is the key object, so
 * isViewFromObject is an identity check.
 */
package selterix.photo.designnewpro;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The pager's adapter over the given image views, one page each.
 */
public class PagerViewAdpt extends PagerAdapter {
	List<ImageView> images;

	public PagerViewAdpt(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same ImageView comes back whenever its page returns, so destroyItem must have
		// removed it first, because a view can have only one parent.
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
