/*
 * Lists the resorts of one sub-region, whose name arrives in the "subRegion" extra, using a list
 * the caller leaves in CacheData.featuredRegionRestorItemInfos. onCreate takes that list, or the
 * one retained across a configuration change, and keeps it in resortInfos so
 * onRetainNonConfigurationInstance can return it. It then clears the cache. Tapping a row starts
 * GetSubRegionImageListTask with the sub-region name and the resort name shown in that row.
 */
package com.obnonia.featuredresorts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.featuredresorts.adapter.SubRegionListAdapter;
import com.obnonia.featuredresorts.adapter.SubRegionListItemHolder;
import com.obnonia.featuredresorts.tasks.GetSubRegionImageListTask;
import com.obnonia.featuredresorts.types.FeaturedRegionRestorItemInfo;
import com.obnonia.featuredresorts.utils.CacheData;

import java.util.LinkedList;

public class SubRegionResortActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private String subRegionName;
	private ListView subRegionList;
	private LinkedList<FeaturedRegionRestorItemInfo> resortInfos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		subRegionName = intent.getExtras().getString("subRegion");
		setContentView(R.layout.resort_list);
		findViewById(R.id.array_go).setOnClickListener(this);
		TextView subRegionNameTextView = (TextView) findViewById(R.id.textView1);
		subRegionNameTextView.setText(subRegionName);
		subRegionList = (ListView) findViewById(R.id.listView1);
		
		// The cached list is handed to the adapter and then cleared, so it is used only once; a
		// configuration change hands it back from the screen that it replaces. If it is null on
		// entry, the list stays empty.
		if(getLastNonConfigurationInstance()!=null){
			CacheData.featuredRegionRestorItemInfos=(LinkedList<FeaturedRegionRestorItemInfo>) getLastNonConfigurationInstance();
		}
		if(CacheData.featuredRegionRestorItemInfos!=null){
			// After the cache is cleared this field holds the list for
			// onRetainNonConfigurationInstance.
			resortInfos=CacheData.featuredRegionRestorItemInfos;
			SubRegionListAdapter adapter=new SubRegionListAdapter(this, CacheData.featuredRegionRestorItemInfos);
			CacheData.featuredRegionRestorItemInfos=null;
			subRegionList.setAdapter(adapter);
		}
		subRegionList.setOnItemClickListener(this);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Null when nothing was cached on entry; a recreated screen then also shows an empty list.
		return resortInfos;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.array_go:
			 this.finish();
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		// The tapped row view must carry a SubRegionListItemHolder as its tag. The resort name is
		// read from the row's text, not from resortInfos by position.
		SubRegionListItemHolder holder=(SubRegionListItemHolder) view.getTag();
		System.out.println("pos:"+pos+"  subRegionName:"+subRegionName+"--"+holder.subRegionTextView.getText().toString());
		GetSubRegionImageListTask getSubRegionImageListTask=new GetSubRegionImageListTask(this, subRegionName, holder.subRegionTextView.getText().toString());
		 
		getSubRegionImageListTask.execute("");
	}
	
 
}
