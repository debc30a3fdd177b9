/*
 * Displays one HTML section of the first record in CacheData.retrieveRegionResortInfoResults in a
 * WebView, titled with CacheData.subRegionResortName. The "key" extra picks the section loaded on
 * start: resort info, area description, amenities or additional info. Tapping a bottom tab reloads
 * the WebView with that tab's section and marks the tab with the tail_item_touming background
 * while the other three get tail_item_back. The cached result list must hold at least one record
 * before this screen opens, because every path reads index 0.
 */
package com.obnonia.featuredresorts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnonia.featuredresorts.types.RetrieveRegionResortInfoResult;
import com.obnonia.featuredresorts.utils.CacheData;

public class WordInfoActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wordinfo);

		findViewById(R.id.back_array).setOnClickListener(this);
		TextView region_name = (TextView) findViewById(R.id.region_name);
		region_name.setText(CacheData.subRegionResortName);
		TextView photoCount = (TextView) findViewById(R.id.photo_count);
		// This screen has no photos, so the count field from the shared header layout is hidden.
		photoCount.setVisibility(View.GONE);

		controlBottom();

		// Assigned before the key checks and kept in a field because the tab handlers in onClick
		// reload the same WebView.
		webView = (WebView) findViewById(R.id.webView1);

		Intent intent = getIntent();

		// The "key" extra must be present; a missing one makes getString return null and equals
		// throw. The four checks are independent and at most one matches a given key.
		if (intent.getExtras().getString("key").equals("resort_item")) {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			// loadData renders the stored string directly as HTML decoded as UTF-8.
			webView.loadData(resortInfo.getResort_info(), "text/html", "utf-8");
		}
		if (intent.getExtras().getString("key").equals("area_item")) {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			System.out.println(resortInfo);
			webView.loadData(resortInfo.getArea_description(), "text/html",
					"utf-8");
		}
		if (intent.getExtras().getString("key").equals("amenities_item")) {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			webView.loadData(resortInfo.getAmentities(), "text/html", "utf-8");
		}
		if (intent.getExtras().getString("key").equals("more_item")) {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			webView.loadData(resortInfo.getAdditional_info(), "text/html",
					"utf-8");
		}

	}

	public void controlBottom() {

		// The home button here is home_right, while the photo grid screen uses home_item.
		findViewById(R.id.home_right).setOnClickListener(this);
		findViewById(R.id.resort_item).setOnClickListener(this);
		findViewById(R.id.area_item).setOnClickListener(this);
		findViewById(R.id.amenities_item).setOnClickListener(this);
		findViewById(R.id.more_item).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_array:
			finish();
			break;

		// Each tab case loads its section first, then resets all four tab backgrounds so exactly
		// one shows as selected.
		case R.id.resort_item: {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			webView.loadData(resortInfo.getResort_info(), "text/html", "utf-8");
			
			findViewById(R.id.resort_item).setBackgroundResource(R.drawable.tail_item_touming);
			findViewById(R.id.area_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.amenities_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.more_item).setBackgroundResource(R.drawable.tail_item_back);
			
		}

			break;
		case R.id.area_item: {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			System.out.println(resortInfo);
			webView.loadData(resortInfo.getArea_description(), "text/html",
					"utf-8");
			findViewById(R.id.resort_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.area_item).setBackgroundResource(R.drawable.tail_item_touming);
			findViewById(R.id.amenities_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.more_item).setBackgroundResource(R.drawable.tail_item_back);
			
		}
			break;
		case R.id.amenities_item: {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			webView.loadData(resortInfo.getAmentities(), "text/html", "utf-8");
			findViewById(R.id.resort_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.area_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.amenities_item).setBackgroundResource(R.drawable.tail_item_touming);
			findViewById(R.id.more_item).setBackgroundResource(R.drawable.tail_item_back);
		}
			break;
		case R.id.more_item: {
			RetrieveRegionResortInfoResult resortInfo = CacheData.retrieveRegionResortInfoResults
					.get(0);
			webView.loadData(resortInfo.getAdditional_info(), "text/html",
					"utf-8");
			findViewById(R.id.resort_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.area_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.amenities_item).setBackgroundResource(R.drawable.tail_item_back);
			findViewById(R.id.more_item).setBackgroundResource(R.drawable.tail_item_touming);
			
		}

			break;
		case R.id.home_right:
			Intent intent = new Intent(this, ResortsActivity.class);
			startActivity(intent);
			// Starting ResortsActivity and finishing drops this screen from the back stack, unlike
			// the back arrow, which only finishes.
			finish();
			break;
		default:
			break;
		}

	}
}
