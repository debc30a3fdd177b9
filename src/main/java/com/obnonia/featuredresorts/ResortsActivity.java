package com.obnonia.featuredresorts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obnonia.featuredresorts.tasks.GetAffiliateResortListTask;
import com.obnonia.featuredresorts.tasks.GetSubRegionTask;
import com.obnonia.featuredresorts.tasks.LoginTask;

public class ResortsActivity extends BaseActivity implements OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.index, null);
		setContentView(view);
		view.findViewById(R.id.goto_copyright).setOnClickListener(this);
		view.findViewById(R.id.introducing).setOnClickListener(this);
		view.findViewById(R.id.lasvegas_relative).setOnClickListener(this);
		view.findViewById(R.id.orlando).setOnClickListener(this);
		view.findViewById(R.id.south_florido).setOnClickListener(this);
		view.findViewById(R.id.plam_beach2).setOnClickListener(this);
		view.findViewById(R.id.willimrburg).setOnClickListener(this);
		view.findViewById(R.id.berkshires).setOnClickListener(this);
		view.findViewById(R.id.shenandoah_valley).setOnClickListener(this);
		view.findViewById(R.id.worldwide).setOnClickListener(this);
		view.findViewById(R.id.affiliates).setOnClickListener(this);
	 
		LoginTask loginTask=new LoginTask();
		loginTask.execute(0);
	}

	@Override
	public void onClick(View v) {
		// Only the worldwide case uses this intent; the other cases build their own intent or
		// none.
		Intent toSubRegionResort=new Intent();
		String subRegionName=null;
		switch (v.getId()) {
		case R.id.goto_copyright:
		case R.id.introducing:
			Intent intent = new Intent(this,CopyrightActivity.class);
			startActivity(intent);
			break;
		case R.id.lasvegas_relative:
			System.out.println("lasvegas_relative");
			// These display names are passed as-is to GetSubRegionTask below.
			subRegionName="Las Vegas";
			break;
		case R.id.orlando:
			System.out.println("orlando");
			subRegionName="Orlando";
			break;
		case R.id.south_florido:
			System.out.println("south_florido");
			subRegionName="South Florida";
			break;
		case R.id.plam_beach2:
			System.out.println("palm_beach");
			subRegionName="Palm Beach";
			break;
		case R.id.willimrburg:
			System.out.println("willim");
			subRegionName="Williamsburg";
			break;
		case R.id.berkshires:
			System.out.println("berkshires");
			subRegionName="The Berkshires";
			break;
		case R.id.shenandoah_valley:
			System.out.println("shenandoah_valley");
			subRegionName="Shenandoah Valley";
			break;
		case R.id.worldwide:
			System.out.println("worldwide");
			toSubRegionResort.setClass(this, WorldWideActivity.class);
			startActivity(toSubRegionResort);
			// Kept null so the check below starts no sub-region task.
			subRegionName=null;
			break;
		case R.id.affiliates:
			subRegionName=null;
			GetAffiliateResortListTask getAffiliateResortListTask=new GetAffiliateResortListTask(this);
			getAffiliateResortListTask.execute("");
			break;
		}
		// An id matched by no case also leaves subRegionName null and does nothing.
		if(subRegionName!=null){
			GetSubRegionTask subRegionTask=new GetSubRegionTask(this, subRegionName);
			subRegionTask.execute("");
		}
		 
	}
	/**
	 * Back opens a quit dialog instead of leaving; other keys keep their usual handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setPositiveButton("quit",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ResortsActivity.this.finish();
					// After finish, System.exit(0) ends the whole process, not just this screen.
					System.exit(0);
				}
			});
			builder.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			// Returning true consumes Back, so the default finish does not run while the dialog is
			// open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	 
}
