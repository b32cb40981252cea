// Stand-in for the SMS SDK's event listener.
package cn.smssdk;

public interface EventHandler {
	void afterEvent(int event, int result, Object data);
}
