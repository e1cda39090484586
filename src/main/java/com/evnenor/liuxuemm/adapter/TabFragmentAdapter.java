/*
 * Supplies the home screen's tabbed pager with three fixed fragments, created once in the
 * constructor and handed out by position from a list.
 */
package com.evnenor.liuxuemm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evnenor.liuxuemm.frament.TabFragment1;
import com.evnenor.liuxuemm.frament.TabFragment2;
import com.evnenor.liuxuemm.frament.TabFragment3;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的adapter，装载3个fragment对象
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

	final List<Fragment> list = new ArrayList<Fragment>();

	public TabFragmentAdapter(FragmentManager manager) {
		super(manager);
		list.add(new TabFragment1());
		list.add(new TabFragment2());
        list.add(new TabFragment3());
	}

	@Override
	public int getCount() {
		// The count is fixed at 3 to match the three fragments added in the constructor, so adding
		// a tab means changing both places.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}
}
