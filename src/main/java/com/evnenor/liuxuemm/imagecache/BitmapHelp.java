/*
 * Lazily builds one process-wide BitmapUtils whose cache lives under the download image path;
 * later calls ignore their context and return that instance.
 */
package com.evnenor.liuxuemm.imagecache;

import android.content.Context;

import com.evnenor.liuxuemm.utils.PathUtil;
import com.lidroid.xutils.BitmapUtils;

public class BitmapHelp
{
	private static BitmapUtils bitmapUtils;

	private BitmapHelp()
	{
	}

	public static BitmapUtils getBitmapUtils(Context appContext)
	{
		if (bitmapUtils == null)
		{
			bitmapUtils = new BitmapUtils(appContext, PathUtil.get().getDownloadImagePath(appContext));
		}
		return bitmapUtils;
	}
}
