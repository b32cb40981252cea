// Stand-in for the APICloud engine's call and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {
	public JSONObject ret;

	public UZModuleContext(String json) throws JSONException {
		super(json);
	}

	/**
	 * Only stores ret and ignores delete; the engine's version answers the page.
	 */
	public void success(JSONObject ret, boolean delete) {
		this.ret = ret;
	}
}
