/*
 * Shows the cached affiliate resorts as a list of names and, when one is tapped, starts a
 * background task to fetch images for that resort. onCreate copies each entry's
 * sub_region_resort_name from CacheData.affiliateInfos into a one-key map whose key matches the
 * adapter's "from" column, so list row i always shows cache entry i. onItemClick relies on that
 * match and reads the tapped position straight from the cache.
 */
package com.obnonia.featuredresorts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obnonia.featuredresorts.tasks.GetSubRegionImageListTask;
import com.obnonia.featuredresorts.utils.CacheData;

import java.util.ArrayList;
import java.util.HashMap;

public class AffilicatesActivity extends BaseActivity implements OnItemClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.affiliates_page);
		ListView listView=(ListView) findViewById(R.id.listView1);
		String[] from= new String[]{"sub_region_resort_name"};  
        int[] to=new int[]{R.id.affiliate_name};  
        ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();  
  
        HashMap<String,String> map;
        // The cache is read without a null check, so it must be filled before this screen is
        // created; an empty cache gives an empty list.
        for(int i=0;i<CacheData.affiliateInfos.size();i++){
        	map=new HashMap<String,String>();
        	 map.put("sub_region_resort_name",CacheData.affiliateInfos.get(i).sub_region_resort_name);
        	 list.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this,  
               list, R.layout.affiliates_item, from, to);   
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		System.out.println(pos+":"+CacheData.affiliateInfos.get(pos).sub_region_resort_name);
		 
		// The tapped position indexes the cache directly, which matches the row only while the
		// cache is unchanged since the adapter was built.
		String region_name=CacheData.affiliateInfos.get(pos).region_name;
		String sub_region_resort_name=CacheData.affiliateInfos.get(pos).sub_region_resort_name;
		GetSubRegionImageListTask getSubRegionImageListTask=new GetSubRegionImageListTask(this, region_name, sub_region_resort_name);
		getSubRegionImageListTask.execute("");
		
	}

	 

}
