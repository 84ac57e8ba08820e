/*
 * Fills the effect list from an array of drawable resource ids, held as passed in. Its length is
 * the item count, and each getView decodes the id at that position into a new ImageView.
 */
package selterix.photo.designnewpro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The effect list's adapter: one image view per thumbnail. The item id is the position.
 */
public class EffectAdapter extends BaseAdapter {
	Context context;
	int[] thumbs;

	public EffectAdapter(Context context, int[] thumbs) {
		this.context = context;
		this.thumbs = thumbs;
	}

	@Override
	public int getCount() {
		return thumbs.length;
	}

	@Override
	public Object getItem(int position) {
		// The resource id is returned boxed as an Integer, not as a drawable.
		return thumbs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(context);
		image.setImageResource(thumbs[position]);
		return image;
	}
}
