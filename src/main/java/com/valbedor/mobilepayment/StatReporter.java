package com.valbedor.mobilepayment;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

// Tracked events: written to the stat log at once, or kept until the period timer flushes them.
public class StatReporter {

	private static final List<String> pending = new ArrayList<String>();

	public static synchronized void trackCustomEvent(Context context, String event, Properties properties) {
		String entry = event + (properties != null ? " " + properties : "");
		if (StatSettings.getSendStrategy() == SendStrategy.INSTANT) {
			StatLogHelper.getLogger().debug("event " + entry);
		} else {
			pending.add(entry);
		}
	}

	public static synchronized int flush(Context context) {
		int count = pending.size();
		for (String entry : pending) {
			StatLogHelper.getLogger().debug("event " + entry);
		}
		pending.clear();
		return count;
	}
}
