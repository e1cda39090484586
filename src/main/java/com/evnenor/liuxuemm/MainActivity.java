/*
 * Hosts three tab fragments in a CustomViewPager driven by a RadioGroup, plus a logout button.
 * mCurTab records the selected tab; the tab listener, onResume and onKeyUp all read it, so
 * initView must set it first. Back presses go to the current fragment while it canBack; otherwise
 * they enter a two-press exit timed by mHandler and mClickCount. Logout blanks the stored session
 * key and reopens LoginActivity.
 */
package com.evnenor.liuxuemm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evnenor.liuxuemm.adapter.TabFragmentAdapter;
import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.frament.TabFragment1;
import com.evnenor.liuxuemm.frament.TabFragment2;
import com.evnenor.liuxuemm.frament.TabFragment3;
import com.evnenor.liuxuemm.myview.CustomViewPager;
import com.evnenor.liuxuemm.utils.ELS;

public class MainActivity extends BaseActivity {

	private RadioGroup mRadioGroup = null;
	private CustomViewPager mViewPager;
	private TabFragmentAdapter mTabFragmentAdapter;
	private RadioButton mTab1, mTab2, mTab3, mTab4, mTab5;
	private RadioButton mCurTab;
	private AlertDialog.Builder mDialog;

	/**
	 * Each tab jumps to its page (0, 1 or 2) without smooth scrolling, makes itself current and
	 * reloads its fragment. The casts rely on the adapter returning TabFragment1, 2 and 3 at those
	 * positions.
	 */
	View.OnClickListener mOnTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_tab1:
				mViewPager.setCurrentItem(0, false);
				mCurTab = mTab1;

				TabFragment1 fragment1 = (TabFragment1) mTabFragmentAdapter
						.getItem(0);
				fragment1.onReload();
				break;
			case R.id.main_tab2:
				mViewPager.setCurrentItem(1, false);
				mCurTab = mTab2;
				
				TabFragment2 fragment2 = (TabFragment2) mTabFragmentAdapter.getItem(1);
				fragment2.onReload();
				break;
			case R.id.main_tab3:
				mViewPager.setCurrentItem(2, false);
				mCurTab = mTab3;
				
				TabFragment3 fragment3 = (TabFragment3) mTabFragmentAdapter.getItem(2);
				fragment3.onReload();
				break;
			}
			// Re-checking the current tab keeps the RadioGroup selection in step with the page
			// shown.
			mRadioGroup.check(mCurTab.getId());
		}
	};

	/**
	 * 1 means idle and 2 means one back press is pending; the handler below resets it.
	 */
	private int mClickCount = 1;
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mClickCount--;
				break;
			default:
				break;
			}
		}
	};

	View.OnClickListener mOnButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.set:
				loginout();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the radio check for the last tab chosen, e.g. tab 2 if the user left from
		// there.
		mCurTab.setChecked(true);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_main);
		mViewPager = getView(R.id.viewpager);

		FragmentManager fm = getSupportFragmentManager();

		mRadioGroup = getView(R.id.radioGroup1);
		mTab1 = (RadioButton) findViewById(R.id.main_tab1);
		mTab2 = (RadioButton) findViewById(R.id.main_tab2);
		mTab3 = (RadioButton) findViewById(R.id.main_tab3);
		mCurTab = mTab1;
		mTab1.setOnClickListener(mOnTabClickListener);
		mTab2.setOnClickListener(mOnTabClickListener);
		mTab3.setOnClickListener(mOnTabClickListener);

		getView(R.id.set).setOnClickListener(mOnButtonClickListener);
		mTabFragmentAdapter = new TabFragmentAdapter(fm);
		mViewPager.setAdapter(mTabFragmentAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each tab asks its own fragment first, so back moves within the fragment until
			// canBack reports false.
			if (mCurTab == mTab1) {
				TabFragment1 fragment = (TabFragment1) mTabFragmentAdapter
						.getItem(0);
				if (fragment.canBack()) {
					fragment.onBack();
				} else {
					clickTwiceExit();
				}
			} else if (mCurTab == mTab2) {
				TabFragment2 fragment = (TabFragment2) mTabFragmentAdapter
						.getItem(1);
				if (fragment.canBack()) {
					fragment.onBack();
				} else {
					clickTwiceExit();
				}
			} else if (mCurTab == mTab3) {
				TabFragment3 fragment = (TabFragment3) mTabFragmentAdapter
						.getItem(2);
				if (fragment.canBack()) {
					fragment.onBack();
				} else {
					clickTwiceExit();
				}
			}

		}

		// Returns false in every case and never calls super.onKeyUp.
		return false;
	}

	/**
	 * Example: a first press at count 1 shows the toast, sets the count to 2 and posts message 1.
	 * A second press within 1500 ms sees 2 and finishes the application; a later press finds the
	 * count back at 1 and starts over.
	 */
	public void clickTwiceExit() {
		if (mClickCount == 1) {
			mClickCount++;
			Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(1, 1500);
		} else if (mClickCount == 2) {
			mElfApp.finishApplication();
		}
	}

	public void setbgAlpha(float alpha) {
		// Sets the alpha of the whole window, where 1 is opaque and 0 is fully transparent.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = alpha;
		this.getWindow().setAttributes(lp);
	}

	// 退出登陆
	private void loginout() {
		mDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
		mDialog.setTitle("注销").setMessage("你确定要注销吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						ELS els = ELS.getInstance(MainActivity.this);
						// Overwrites the session key LoginActivity saved with an empty string
						// before leaving.
						els.saveStringData("session_key", "");
						mElfApp.finishApplication();
						toActivity(LoginActivity.class, null);

					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}
}
