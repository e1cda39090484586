/*
 * Tracks running HTTP handlers keyed by URL, so callers can look one up, cancel one, or cancel all
 * of them. Adding under a URL that is already stored replaces the entry without cancelling the old
 * handler. Removing by URL or by handler both cancel the handler removed.
 */
package com.evnenor.liuxuemm.http;

import com.lidroid.xutils.http.HttpHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能:每次网络请求时 负责保存HttpHandler,
 * 用于取消网络请求、取消全部网络请求
 * 
 */
public class RequestManager<V>
{
	public HashMap<String, HttpHandler<V>> mHashMap = null;

	public RequestManager()
	{
		super();
		mHashMap = new HashMap<String, HttpHandler<V>>();
	}

	public RequestManager(int initialCapacity)
	{
		super();
		mHashMap = new HashMap<String, HttpHandler<V>>(initialCapacity);
	}

	public void add(String url, HttpHandler<V> task)
	{
		mHashMap.put(url, task);
	}

	public void remove(HttpHandler<V> task)
	{
		// Only the first entry mapped to this handler is deleted, and the handler is cancelled
		// even if it was never stored.
		mHashMap.values().remove(task);
		if (task != null)
		{
			task.cancel();
		}
	}

	public void remove(String url)
	{
		HttpHandler<V> task = mHashMap.remove(url);
		if (task != null)
		{
			task.cancel();
		}
	}

	public HttpHandler<V> getHttpHandler(String url)
	{
		return mHashMap.get(url);
	}

	public void clean()
	{
		Iterator<?> iter = mHashMap.entrySet().iterator();
		if (iter != null)
		{
			// Every handler is cancelled during the walk, and the map is emptied afterwards in one
			// step rather than through the iterator.
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				HttpHandler<V> task = (HttpHandler<V>) entry.getValue();
				task.cancel();
			}
		}
		mHashMap.clear();
	}
}
