// Stand-in for the APICloud engine's module base.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public abstract class UZModule {
	protected Context mContext;

	public UZModule(UZWebView webView) {
		mContext = webView.getContext();
	}

	public Context getContext() {
		return mContext;
	}

	protected abstract void onClean();
}
