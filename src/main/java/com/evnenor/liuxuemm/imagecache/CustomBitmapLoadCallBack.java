/*
 * Customizes xUtils image loading for an ImageView. Progress is written as a percentage into the
 * holder's text view. A loaded bitmap fades in from transparent and is handed to an optional
 * GetBitmap receiver. The progress text is hidden once loading completes or fails.
 */
package com.evnenor.liuxuemm.imagecache;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

public class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView>
{
	private static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

	GetBitmap mGetBitmap;
	private final ImageHolder holder;

	public CustomBitmapLoadCallBack(ImageHolder holder, GetBitmap getBitmap)
	{
		this.holder = holder;
		this.mGetBitmap = getBitmap;
	}

	@Override
	public void onLoading(ImageView container, String uri, BitmapDisplayConfig config, long total, long current)
	{
		if (holder.downloadProgressTV != null)
		{
			// Integer percent: 300 of 1200 bytes shows "25%". Multiplying before dividing keeps
			// small fractions from truncating to 0.
			holder.downloadProgressTV.setText((int) ((current * 100) / total) + "%");
		}
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from)
	{
		fadeInDisplay(container, bitmap);
		if (mGetBitmap != null)
		{
			mGetBitmap.setBitmap(bitmap);
		}
		if (holder.downloadProgressTV != null)
		{
			holder.downloadProgressTV.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadFailed(ImageView container, String uri, Drawable drawable)
	{
		// The failure drawable is set before the holder check, so the image updates even when
		// there is no holder or progress view.
		container.setImageDrawable(drawable);
		if ((holder == null) || (holder.downloadProgressTV == null))
		{
			return;
		}
		holder.downloadProgressTV.setVisibility(View.GONE);
	}

	public interface GetBitmap
	{
		void setBitmap(Bitmap bitmap);
	}

	/**
	 * 渐变显示
	 */
	private void fadeInDisplay(ImageView imageView, Bitmap bitmap)
	{
		// Cross-fades from a shared transparent layer to the new bitmap over 500 ms.
		final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]
		{ TRANSPARENT_DRAWABLE, new BitmapDrawable(imageView.getResources(), bitmap) });
		imageView.setImageDrawable(transitionDrawable);
		transitionDrawable.startTransition(500);

	}
}
