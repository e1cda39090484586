/*
 * Splash screen that shows the start layout, then after a two-second delay sends the user to login
 * when no session key is stored, or to the main screen otherwise. The delayed redirect is
 * cancelled in onDestroy, so it only fires while the activity still exists.
 */
package com.evnenor.liuxuemm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.utils.ELS;

public class StartActivity extends BaseActivity{
	@Override
	protected void initView() {
		setContentView(R.layout.activity_start);
		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler ignores the message's what value, so any queued message would trigger the
		// redirect.
		mHandle.sendEmptyMessageDelayed(1, 2000);
		
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash early drops the pending redirect.
		mHandle.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	Handler mHandle = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			
			// Without a stored session the user has to log in first
			if(TextUtils.isEmpty(ELS.getInstance(StartActivity.this).getStringData("session_key"))){
				toActivity(LoginActivity.class, null);
			} else {
				toActivity(MainActivity.class, null);
			}
			
			// Finishing the splash takes it out of the back stack, so pressing back from the next
			// screen does not return here.
			finish();
		}
	
		
	};
	
	

}
