/*
 * Base screen setup: hides the title bar before any subclass calls setContentView, as
 * requestWindowFeature requires, and holds orientation to sensor-driven portrait.
 */
package com.obnonia.featuredresorts;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

 public class BaseActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		 
	}
