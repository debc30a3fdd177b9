/*
 * Feeds a list of ResortImage objects to a grid, one ImageView cell per photo showing its
 * thumbnail. The list is the one passed in, so the activity and adapter share it. Cells are reused
 * through SubRegionGridviewItemHolder stored in each view's tag.
 */
package com.obnonia.featuredresorts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnonia.featuredresorts.R;
import com.obnonia.featuredresorts.types.ResortImage;
import com.obnonia.featuredresorts.utils.BitmapGalleryUtils;

import java.util.LinkedList;

public class SubRegionGridviewAdapter extends BaseAdapter {

	LinkedList<ResortImage> resortImages;
	Context context;

	public SubRegionGridviewAdapter(LinkedList<ResortImage> resortImages, Context context) {
		this.resortImages = resortImages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return resortImages.size();
	}

	@Override
	public Object getItem(int pos) {
		// LinkedList.get walks from an end, so lookup cost grows with position.
		return resortImages.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		SubRegionGridviewItemHolder holder = null;
		// A new cell is inflated only when the grid offers no recycled view; recycled cells reuse
		// the holder in their tag.
		if (view == null) {
			holder = new SubRegionGridviewItemHolder();
			view = View.inflate(context, R.layout.gridview_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(holder);
		} else {
			holder = (SubRegionGridviewItemHolder) view.getTag();
		}
		// fill the data
		ResortImage resortImage = resortImages.get(pos);
		// Every thumbnail URL must already have an entry in BitmapGalleryUtils.images; the cell
		// shows whatever that entry's get() returns.
		Bitmap bitmap = BitmapGalleryUtils.images.get(
				resortImage.getImg_thumb_url()).get();
		holder.imageView.setImageBitmap(bitmap);
		holder.smallIcon = bitmap;
		holder.resortImage = resortImage;

		return view;
	}

}
