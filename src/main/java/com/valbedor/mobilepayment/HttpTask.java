package com.valbedor.mobilepayment;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;

// One request to the payment server. Its answer goes to AsyGlobalInfo.netResult; when there is
// none, it stops being the current task, which ends the caller's wait.
public class HttpTask implements Runnable {

	private final String url;
	private final String content;

	public HttpTask(String url, String content) {
		this.url = url;
		this.content = content;
	}

	@Override
	public void run() {
		String result = HttpUtil.post(url, content);
		if (AsyGlobalInfo.currentHttpTask != this) {
			return;
		}
		if (result != null) {
			AsyGlobalInfo.netResult = result;
		} else {
			AsyGlobalInfo.currentHttpTask = null;
		}
	}
}
