/*
 * Subclasses the push SDK's PushService without overriding anything, so the SDK's service runs
 * unchanged.
 */
package zhx.application.service;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
