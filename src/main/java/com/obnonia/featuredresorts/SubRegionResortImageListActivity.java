/*
 * Shows a grid of one sub-region's resort photos with the sub-region name as title and a
 * "Photos(n)" count. The photo list comes from the retained configuration object or else from
 * CacheData, and is shared with SubRegionGridviewAdapter for drawing. Tapping a cell gathers every
 * photo's large-image URL once and hands it, with the tapped position and the title, to
 * DownLoadLargeImageTask. The back arrow finishes the screen; the bottom bar either returns to
 * ResortsActivity or opens WordInfoActivity with a "key" extra naming the chosen tab.
 */
package com.obnonia.featuredresorts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.obnonia.featuredresorts.adapter.SubRegionGridviewAdapter;
import com.obnonia.featuredresorts.tasks.DownLoadLargeImageTask;
import com.obnonia.featuredresorts.types.ResortImage;
import com.obnonia.featuredresorts.utils.CacheData;

import java.util.ArrayList;
import java.util.LinkedList;

public class SubRegionResortImageListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Read from the "subRegionResortName" extra; used as the on-screen title and passed on to the
	 * large-image task.
	 */
	String subRegionResortName;
	LinkedList<ResortImage> resortImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		intent.getExtras().getString("regionName");
		subRegionResortName = intent.getExtras().getString(
				"subRegionResortName");

		// Takes ownership of the cached list and clears the static field. CacheData.resortImages
		// must be set before each launch of this activity; a configuration change hands the list
		// over from the screen that it replaces.
		this.resortImages = (LinkedList<ResortImage>) getLastNonConfigurationInstance();
		if (resortImages == null) {
			this.resortImages = CacheData.resortImages;
			CacheData.resortImages = null;
		}

		setContentView(R.layout.picture_list);
		findViewById(R.id.back_array).setOnClickListener(this);
		TextView region_name = (TextView) findViewById(R.id.region_name);
		region_name.setText(subRegionResortName);
		TextView photoCount = (TextView) findViewById(R.id.photo_count);
		// The list must be non-null by here, so CacheData.resortImages has to be set on a fresh
		// launch; 12 photos show as "Photos(12)".
		photoCount.setText("Photos(" + resortImages.size() + ")");

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setOnItemClickListener(this);
		SubRegionGridviewAdapter adapter = new SubRegionGridviewAdapter(
				resortImages, this);
		gridView.setAdapter(adapter);

		// Runs after setContentView because it looks up the bottom bar views in the inflated
		// layout.
		controlBottom();
	}

	public void controlBottom() {

		findViewById(R.id.home_item).setOnClickListener(this);
		findViewById(R.id.resort_item).setOnClickListener(this);
		findViewById(R.id.area_item).setOnClickListener(this);
		findViewById(R.id.amenities_item).setOnClickListener(this);
		findViewById(R.id.more_item).setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_array:
			finish();
			break;

		case R.id.home_item:
			Intent intent = new Intent(this, ResortsActivity.class);
			startActivity(intent);
			// Home replaces this screen, while the four info tabs below leave it on the back
			// stack.
			finish();
			break;
		case R.id.resort_item: {
			// The "key" value tells WordInfoActivity which section of the resort info to load
			// first.
			intent = new Intent(this, WordInfoActivity.class);
			intent.putExtra("key", "resort_item");
			startActivity(intent);
		}
			break;
		case R.id.area_item: {
			intent = new Intent(this, WordInfoActivity.class);
			intent.putExtra("key", "area_item");
			startActivity(intent);

		}
			break;
		case R.id.amenities_item: {
			intent = new Intent(this, WordInfoActivity.class);
			intent.putExtra("key", "amenities_item");
			startActivity(intent);

		}
			break;
		case R.id.more_item: {
			intent = new Intent(this, WordInfoActivity.class);
			intent.putExtra("key", "more_item");
			startActivity(intent);
		}

			break;
		default:
			break;
		}

	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returns the same list object so the recreated activity picks it up in onCreate, since
		// CacheData.resortImages was already cleared.
		return resortImages;
	}

	// large_image_url
	private ArrayList<String> largeImageUrls = null;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// Built on the first tap only and reused afterwards; it keeps the list's order, so a tap
		// at position 2 opens the third photo's large URL.
		if (resortImages != null && largeImageUrls == null) {
			largeImageUrls = new ArrayList<String>();
			for (int i = 0; i < resortImages.size(); i++) {
				largeImageUrls.add(resortImages.get(i).getImg_large_url());
			}
		}

		DownLoadLargeImageTask downLoadLargeImageTask = new DownLoadLargeImageTask(
				this, largeImageUrls, pos, this.subRegionResortName);
		downLoadLargeImageTask.execute("");

	}

}
