/*
 * Binds FeaturedRegionRestorItemInfo items to list rows that alternate between two layouts, each
 * row showing a sub-region name and icon. Icons come from the static
 * DownloadAndSetImageToViewTask.images map keyed by icon URL. On a miss, a new task is started for
 * the URL and given the row's ImageView and this adapter.
 */
package com.obnonia.featuredresorts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.featuredresorts.R;
import com.obnonia.featuredresorts.tasks.DownloadAndSetImageToViewTask;
import com.obnonia.featuredresorts.types.FeaturedRegionRestorItemInfo;

import java.util.LinkedList;

public class SubRegionListAdapter extends BaseAdapter {

	LinkedList<FeaturedRegionRestorItemInfo> list;
	Context context;

	public SubRegionListAdapter(Context ctx,
			LinkedList<FeaturedRegionRestorItemInfo> list) {
		this.list = list;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// The list is the one passed to the constructor and is never copied.
		return this.list.size();
	}

	@Override
	public Object getItem(int pos) {
		return list.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	// even and odd rows have their own layouts, so a recycled row keeps its parity
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int pos) {
		return pos % 2;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {

		SubRegionListItemHolder holder;
		if (view == null) {
			holder = new SubRegionListItemHolder();
			// alternate row layouts
			if (pos % 2 == 0)
				view = View.inflate(context, R.layout.resort_list_item, null);
			else
				view = View.inflate(context, R.layout.resort_list_item2, null);
			holder.subRegionImageView = (ImageView) view
					.findViewById(R.id.imageView1);
			holder.subRegionTextView = (TextView) view
					.findViewById(R.id.textView1);
			view.setTag(holder);
		} else {
			holder = (SubRegionListItemHolder) view.getTag();
		}

		// fill the data
		FeaturedRegionRestorItemInfo info = list.get(pos);
		
		// Clears the icon first so a recycled row does not show the previous item's picture while
		// a download runs.
		holder.subRegionImageView.setImageBitmap(null);
		holder.subRegionTextView.setText(info.getSub_region_resort_name());
		Bitmap bitmap = DownloadAndSetImageToViewTask.images.get(info
				.getRegion_resort_icon_url());
		// A miss starts a fresh task each time the row is bound until the URL appears in the map.
		if (bitmap == null) {

			DownloadAndSetImageToViewTask task = new DownloadAndSetImageToViewTask(
					holder.subRegionImageView, SubRegionListAdapter.this);
			task.execute(info.getRegion_resort_icon_url());
		} else {
			holder.subRegionImageView.setImageBitmap(bitmap);
		}

		return view;
	}

}
