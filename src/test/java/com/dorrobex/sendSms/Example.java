// The engine's part: runs page calls, one a line.
package com.dorrobex.sendSms;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Its context is Robolectric's application.
	 */
	APISendSms module = new APISendSms(new UZWebView(RuntimeEnvironment.getApplication()));

	/**
	 * A line is a name, then JSON: "sendMessage {phone:1380}" invokes jsmethod_sendMessage with
	 * {phone:1380}, and a line without a space throws at parts[1].
	 */
	JSONObject call(String line) throws Exception {
		String[] parts = line.split(" ", 2);
		UZModuleContext context = new UZModuleContext(parts[1]);
		APISendSms.class.getMethod("jsmethod_" + parts[0], UZModuleContext.class).invoke(module, context);
		// Runs posted main-thread work, such as toasts, before ret is read.
		ShadowLooper.idleMainLooper();
		// This is null when the method never called success.
		return context.ret;
	}

	@Test
	public void run() throws Exception {
		// Empty input ends the loop at once, so this passes as a test.
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			System.out.println("reply: " + call(in.nextLine()) + ", toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
