/*
 * Callback contract driven by request senders through start, progress, success and failure.
 */
package com.evnenor.liuxuemm.http;

public interface LoadStatus 
{
	public abstract void onStart();

	public abstract void onLoading(String value);

	public abstract void onSuccess(String result);

	public abstract void onFailure(String msg);
}
