/*
 * Tests APISendSms through Example.call by registering keys, requesting a code and checking
 * entered codes; the SDK stub keeps its registration and handlers in static state that all modules
 * and tests share.
 */
package com.dorrobex.sendSms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class APISendSmsTest {
	Example page = new Example();

	@Test
	public void sendsAndChecksTheCode() throws Exception {
		Example closed = new Example();
		closed.call("regSms {appkey:k,appsecret:s}");
		// The page module must still get answers after another module has been cleaned.
		closed.module.onClean();
		page.call("regSms {appkey:k,appsecret:s}");
		assertEquals("ok", page.call("sendMessage {phone:1380}").get("result"));
		// The stub keys each code by country plus phone, so 86 and 1380 give 861380.
		String code = cn.smssdk.SMSSDK.codes.get("861380");
		assertEquals("no", page.call("enterCode {code:x}").get("result"));
		assertEquals("ok", page.call("enterCode {code:" + code + "}").get("result"));
	}

	@Test
	public void refusesUnregisteredAppAndEmptyCode() throws Exception {
		page.call("regSms {appkey:k,appsecret:''}");
		assertEquals("no", page.call("sendMessage {phone:1380}").get("result"));
		// For an empty code success is never called, so ret stays null.
		assertEquals(null, page.call("enterCode {code:''}"));
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		page.module.onClean();
	}
}
