/*
 * Full-screen gallery for one resort's large images: it shows the image at the index passed in the
 * intent and a row of dot indicators, one per URL, with the current dot highlighted. A horizontal
 * fling computes the neighbouring index, clamped to the list bounds, and starts
 * ImageSwitcherDownloadTask for that URL and index. setCurrentIdxAndBitmap then swaps the shown
 * image and moves the highlight together. The back arrow and the bottom bar route through onClick
 * to other screens.
 */
package com.obnonia.featuredresorts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import com.obnonia.featuredresorts.tasks.ImageSwitcherDownloadTask;
import com.obnonia.featuredresorts.utils.BitmapGalleryUtils;

import java.util.ArrayList;

public class ResortImageGalleryActivity extends BaseActivity implements
		ViewFactory,OnClickListener {
	 
	/**
	 * Index into largeImageUrl of the shown image; changed only in setCurrentIdx, so a fling steps
	 * from the last index set, not from one still loading.
	 */
	int currentIdx=0;
	ArrayList<String> largeImageUrl;
	ImageSwitcher imageSwitcher;
	LinearLayout pointLayout;
	/**
	 * One dot per URL, kept in URL order, so dot i belongs to largeImageUrl entry i.
	 */
	ArrayList<ImageView> pointsArrayList=new ArrayList<ImageView>();
	String subRegionResortName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagegallery);
		gd = new GestureDetector(this,new MyGestureListener());
		Intent intent=getIntent();
		// The intent must carry currentIdx, largeImageUrl and subRegionResortName, since
		// getExtras() is used without a null check.
		currentIdx=intent.getExtras().getInt("currentIdx");
		largeImageUrl=intent.getExtras().getStringArrayList("largeImageUrl");
		subRegionResortName=intent.getExtras().getString("subRegionResortName");
		findViewById(R.id.back_array).setOnClickListener(this);
		TextView region_name=(TextView) findViewById(R.id.region_name);
		region_name.setText(subRegionResortName);
		findViewById(R.id.photo_count).setVisibility(View.GONE);
		imageSwitcher=(ImageSwitcher) this.findViewById(R.id.imageSwitcher1);
		imageSwitcher.setFactory(this);
		pointLayout =(LinearLayout) this.findViewById(R.id.pointlayout);
		for(int i=0;i<largeImageUrl.size();i++){
        	ImageView imageView=new ImageView(this);
        	LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	imageView.setLayoutParams(lp);
    		if(currentIdx==i){
    			imageView.setImageResource(R.drawable.point1);
    		}else{
    			imageView.setImageResource(R.drawable.point2);
    		}
    		pointLayout.addView(imageView);
    		pointsArrayList.add(imageView);
		}
		String largeUrl=largeImageUrl.get(currentIdx);
		// The first image is looked up by URL in BitmapGalleryUtils.images and dereferenced at
		// once, so it must already be there before this screen starts.
		Bitmap b=BitmapGalleryUtils.images.get(largeUrl).get();
		BitmapDrawable bd=new BitmapDrawable(b);
		imageSwitcher.setImageDrawable(bd);
		controlBottom();
	}
	public void controlBottom(){
		findViewById(R.id.home_item).setOnClickListener(this);
		findViewById(R.id.resort_item).setOnClickListener(this);
		findViewById(R.id.area_item).setOnClickListener(this);
		findViewById(R.id.amenities_item).setOnClickListener(this);
		findViewById(R.id.more_item).setOnClickListener(this);
	}

	GestureDetector gd;

	/**
	 * Showing the image and moving the highlight in one call keeps currentIdx matching what is on
	 * screen.
	 */
	public  void setCurrentIdxAndBitmap(int currentIdx, BitmapDrawable bd) {
		this.imageSwitcher.setImageDrawable(bd);
		setCurrentIdx(currentIdx);
	}
	private  void setCurrentIdx(int idx){
		try{
			// Every dot is redrawn, not just the old and new ones; an idx outside 0..size-1 leaves
			// all dots plain but is still stored.
			for(int i=0;i<pointsArrayList.size();i++){
	    		if(idx==i){
	    			pointsArrayList.get(i).setImageResource(R.drawable.point1);
	    		}else{
	    			pointsArrayList.get(i).setImageResource(R.drawable.point2);
	    		}
			}
			this.currentIdx=idx;
			System.out.println("currentidx:"+this.currentIdx);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public View makeView() {
		ImageView image=new ImageView(this);
		image.setLayoutParams(new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,android.view.ViewGroup.LayoutParams.FILL_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		System.out.println("imageSwitcher:");
		return image;
	}

	/**
	 * All touches go to the gesture detector, so only flings change the image.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return gd.onTouchEvent(event);
	}

	class MyGestureListener extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			int tempNext=0;
			// Positive velocityX steps back and negative steps forward. From index 0, a back fling
			// gives -1, which is clamped to 0 and reloads the first image rather than wrapping.
			// With 5 URLs at index 4, 5 is clamped to 4. A velocityX of exactly 0 starts nothing.
			if (velocityX > 0) {
				tempNext=currentIdx-1;
				tempNext=Math.max(0, tempNext);
				startDownloadTask(tempNext);
			} else if (velocityX < 0) {
				tempNext=currentIdx+1;
				tempNext=Math.min(tempNext, largeImageUrl.size()-1);
				startDownloadTask(tempNext);
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back_array:
			this.finish();
			break;
		// Home opens ResortsActivity and closes this screen. The other bottom items open
		// WordInfoActivity with a key that names the item and keep this screen on the back stack.
		case R.id.home_item:
			Intent intent=new Intent(this,ResortsActivity.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.resort_item:
			intent=new Intent(this,WordInfoActivity.class);
			intent.putExtra("key", "resort_item");
			startActivity(intent);
			break;
		case R.id.area_item:
			intent=new Intent(this,WordInfoActivity.class);
			intent.putExtra("key", "area_item");
			startActivity(intent);
			break;
		case R.id.amenities_item:
			intent=new Intent(this,WordInfoActivity.class);
			intent.putExtra("key", "amenities_item");
			startActivity(intent);
			break;
		case R.id.more_item:
			intent=new Intent(this,WordInfoActivity.class);
			intent.putExtra("key", "more_item");
			startActivity(intent);
			break;
		}

	}
	 
	/**
	 * toNext must already lie within largeImageUrl's bounds, as onFling ensures. The task gets
	 * both the URL and its index.
	 */
	public void startDownloadTask(int toNext){
		ImageSwitcherDownloadTask iswd=new ImageSwitcherDownloadTask(this, toNext);
		 
		iswd.execute(largeImageUrl.get(toNext));
	}
 
}
