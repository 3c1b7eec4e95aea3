package com.valbedor.mobilepayment;

// When tracked events are sent: each at once, or together once a period.
public enum SendStrategy {
	INSTANT, PERIOD
}
