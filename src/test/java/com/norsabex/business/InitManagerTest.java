package com.norsabex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsabex.android.msky.push.PushConfig;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.helper.PreferenceData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.AccountRequests;

@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    private final StringBuilder heard = new StringBuilder();

    private InitManager manager() {
        InitManager manager = new InitManager(RuntimeEnvironment.getApplication());
        manager.setInstallCallback(new InstallCallback() {
            public void success() {
                heard.append("success");
            }

            public void fail() {
                heard.append("fail");
            }
        });
        return manager;
    }

    @Test
    public void installRegistersTheDeviceAndReportsIt() throws Exception {
        manager().install(SdkServerRule.APP_ID, SdkServerRule.APP_KEY, false);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        assertEquals("success", heard.toString());
        String clientId = PreferenceData.getMQCString("client_uuid", null);
        assertTrue(rule.server.family(AccountRequests.class).isInstalled(SdkServerRule.APP_ID, clientId));
        assertEquals("127.0.0.1", PushConfig.ejabberdIp);
        assertTrue(InitManager.getSDKStatusDesc().contains("ClientID:" + clientId + "\n"));

        // a second install uses the stored client id and asks the server nothing
        heard.setLength(0);
        manager().install(SdkServerRule.APP_ID, SdkServerRule.APP_KEY, false);
        assertEquals("success", heard.toString());
        assertEquals(1, rule.server.family(AccountRequests.class).installedCount());
    }

    @Test
    public void installOfAnAppTheServerDoesNotKnowFails() throws Exception {
        manager().install("unknown-app", "k", false);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        assertEquals("fail", heard.toString());
        assertTrue(InitManager.getSDKStatusDesc().contains("ClientID:null"));
        assertEquals(0, rule.server.family(AccountRequests.class).installedCount());
    }
}
