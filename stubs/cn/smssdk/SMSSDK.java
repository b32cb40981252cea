// Stand-in for the SMS SDK: texts codes to standard output.
package cn.smssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SMSSDK {
	public static final Map<String, String> codes = new HashMap<>();
	private static boolean registered;
	private static final ArrayList<EventHandler> handlers = new ArrayList<>();

	public static void initSDK(Context context, String appkey, String appsecret) {
		registered = !appkey.isEmpty() && !appsecret.isEmpty();
	}

	public static void registerEventHandler(EventHandler eh) {
		handlers.add(eh);
	}

	public static void unregisterEventHandler(EventHandler eh) {
		handlers.remove(eh);
	}

	/**
	 * Unlike the SMS SDK, which answers after a server round trip, this stub calls each handler at
	 * once on the caller's thread.
	 */
	public static void getVerificationCode(String country, String phone) {
		if (registered && phone.matches("\\d+")) {
			String code = "" + (int) (1000 + Math.random() * 9000);
			codes.put(country + phone, code);
			System.out.println("SMS to +" + country + " " + phone + ": " + code);
			handlers.forEach(eh -> eh.afterEvent(2, -1, null));
		} else {
			handlers.forEach(eh -> eh.afterEvent(2, 0, new Exception("no code sent")));
		}
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		boolean right = code.equals(codes.get(country + phone));
		handlers.forEach(eh -> eh.afterEvent(3, right ? -1 : 0, right ? null : new Exception("wrong code")));
	}
}
