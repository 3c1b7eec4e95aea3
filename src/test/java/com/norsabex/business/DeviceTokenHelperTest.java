package com.norsabex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsabex.SDKInterface.OnUploadDeviceTokenResult;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.helper.PreferenceData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.AccountRequests;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenHelperTest {

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    private final StringBuilder heard = new StringBuilder();
    private final OnUploadDeviceTokenResult result = new OnUploadDeviceTokenResult() {
        public void successCase(int i) {
            heard.append("success:").append(i);
        }

        public void failCase() {
            heard.append("fail");
        }

        public void defaultCase() {
            heard.append("default");
        }
    };

    @Before
    public void install() {
        SdkServerRule.installSdk();
    }

    @Test
    public void uploadSendsThisDevicesTokenForTheUser() throws Exception {
        new DeviceTokenHelper(RuntimeEnvironment.getApplication(), "user-key-1", result);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        assertEquals("success:1", heard.toString());
        assertTrue(rule.server.family(AccountRequests.class)
                .deviceTokensOf(SdkServerRule.APP_ID, "user-key-1")
                .contains(PreferenceData.getMQCString("client_uuid", null)));
    }

    @Test
    public void uploadWithoutAUserKeyIsRefused() throws Exception {
        new DeviceTokenHelper(RuntimeEnvironment.getApplication(), null, result);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        assertEquals("fail", heard.toString());
    }
}
