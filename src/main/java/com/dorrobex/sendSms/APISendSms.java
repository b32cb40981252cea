/*
 * Exposes SMS verification to script code through the SMSSDK library. regSms initialises the SDK
 * and registers a listener that turns each SDK event into a Message for handler. handler then
 * answers the context stored by sendMessage or enterCode, based on the event number. regSms must
 * run before the other calls, and sendMessage must run before enterCode, which reuses the phone
 * number it stored.
 */
package com.dorrobex.sendSms;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class APISendSms extends UZModule {
	static final int ACTIVITY_REQUEST_CODE = 100;
	public String phString;
	private UZModuleContext sendCallback;
	private UZModuleContext enterCodeCallback;
	private EventHandler eh;

	public APISendSms(UZWebView webView) {
		super(webView);
	}
	/**
	 * Reads the event number from arg1, the result code from arg2 and the payload from obj, as
	 * packed by the listener in regSms.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			// -1: request completed
			if (result == -1) {
				// 3: verification code submitted
				if (event == 3){
					 JSONObject ret = new JSONObject();
					try {
						ret.put("result", "ok");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					enterCodeCallback.success(ret,true);
				// 2: verification code requested
				}else if (event == 2){
					JSONObject ret = new JSONObject();
					try {
						ret.put("result", "ok");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					sendCallback.success(ret,true);
				// 1: supported countries fetched
				} else if (event == 1) {
					Toast.makeText(mContext, "获取国家列表成功", Toast.LENGTH_SHORT).show();
				}
			} else {
				// On any non-success result, events 3 and 2 answer their callback with
				// {"result":"no"}, while event 1 is only logged.
				JSONObject ret = new JSONObject();
				try {
					ret.put("result", "no");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(event == 3){
					enterCodeCallback.success(ret,true);
				}else if(event == 2){
					sendCallback.success(ret,true);
				}
				((Throwable) data).printStackTrace();
			}
		}
	};

	
	
	public void jsmethod_regSms(UZModuleContext moduleContext){
		String appkey = moduleContext.optString("appkey");
		String appsecret = moduleContext.optString("appsecret");
		SMSSDK.initSDK(getContext(), appkey,appsecret);
		// Removes the listener from any earlier regSms call, so a repeat call does not leave two
		// listeners each posting the same events.
		SMSSDK.unregisterEventHandler(eh);
		eh = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				// Each SDK callback is repacked as a Message so that it is handled through handler
				// rather than inside the SDK's callback.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};

		SMSSDK.registerEventHandler(eh); // 注册短信回调
	}
	
	
	public void jsmethod_sendMessage(UZModuleContext moduleContext){
		// Keeps the number for enterCode, which always submits against the last number sent here,
		// with the fixed prefix "86".
		phString = moduleContext.optString("phone");
		sendCallback = moduleContext;
		SMSSDK.getVerificationCode("86",phString);
	}
	
	public void jsmethod_enterCode(UZModuleContext moduleContext){
		String code = moduleContext.optString("code");
		if(!TextUtils.isEmpty(code)){
			SMSSDK.submitVerificationCode("86", phString, code);
			// The callback is stored only when a code was given; an empty code shows a toast and
			// the script gets no reply.
			enterCodeCallback = moduleContext;
		}else{
			Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onClean() {
		SMSSDK.unregisterEventHandler(eh);
	}
}
