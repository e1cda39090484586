/*
 * Binds the shared header layout's left text, right button and center title, from either an
 * activity or any container view. Both left and right clicks go to one internal listener, which
 * forwards the clicked view to the HeaderOnClick given at construction, so the receiver tells them
 * apart by the view.
 */
package com.evnenor.liuxuemm.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnenor.liuxuemm.R;
import com.evnenor.liuxuemm.appBase.BaseActivity;

public class CommonHeader {
    public TextView h_left_tv;
    public Button h_right_bt;
    public TextView h_center_tv;
    /**
     * Must be non-null: the shared listener calls it on every left or right click without a check.
     */
    private HeaderOnClick mClick;
    public CommonHeader(BaseActivity context,HeaderOnClick click) {
        h_left_tv = context.getView(R.id.header_left_tv);
        h_right_bt = context.getView(R.id.header_right_bt);
        h_left_tv.setOnClickListener(mOnClickListener);
        h_right_bt.setOnClickListener(mOnClickListener);
        h_center_tv = context.getView(R.id.header_center_tv);
        mClick=click;
    }
    public CommonHeader(View container,HeaderOnClick click) {
        // The container must include the header layout, otherwise these lookups return null and
        // setting the listeners throws.
        h_left_tv = (TextView)container.findViewById(R.id.header_left_tv);
        h_right_bt = (Button)container.findViewById(R.id.header_right_bt);
        h_left_tv.setOnClickListener(mOnClickListener);
        h_right_bt.setOnClickListener(mOnClickListener);
        h_center_tv = (TextView)container.findViewById(R.id.header_center_tv);
        mClick=click;
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mClick.onClick(v);
        }
    };
    public interface HeaderOnClick{
        public void onClick(View v);
    }
}
