package com.ixdato.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;
import com.ixdato.safekeyboard.values.ValueFactory;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutTest {

    @Before
    public void reset() {
        IxdaToConfig.MUST_D_J = false;
        IxdaToConfig.ENABLE_ERROR_THROW = false;
    }

    @After
    public void quiet() {
        IxdaToConfig.ENABLE_ERROR_THROW = false;
    }

    @Test
    public void shippedLayoutBecomesPagesWithFunctionKeys() {
        NKeyBoardTextField field = new NKeyBoardTextField(Robolectric.buildActivity(Activity.class).setup().get());

        assertTrue(field.reloadConfigFromAsset());
        JSONKeyConfig config = field.getKeyboardHelper().getKeyConfig();

        assertEquals(2, field.getKeyBoardCount());
        assertEquals("数字", field.getKeyboardRemark(0));
        assertEquals("字母", field.getKeyboardRemark(1));
        KeyContainerBroadConfig digits = config.getKeyboardPage().get(0);
        assertEquals(12, digits.getKeys().size());
        assertEquals(2, digits.getKeygroups().size());
        FunKeyInfo toLetters = digits.getFunKeyInfos().get(0);
        assertEquals(6, toLetters.getType());
        assertEquals(1, toLetters.getTargetID());
        assertEquals(5, digits.getFunKeyInfos().get(1).getType());
        // style comes down from "default" through the page to each key
        assertEquals("#333333", digits.getKeys().get(0).getTextColor());
        assertEquals(18.0, digits.getKeys().get(0).getFont().getSize(), 0);
        assertEquals(0.39, digits.getKeyBoardHigh(), 1e-9);
        assertEquals(40.0, config.getKeyboardHeadConfig().getHigh(), 0);
        assertEquals(2, config.getKeyboardHeadConfig().getComponent().size());
        assertEquals(26 + 5, config.getKeyboardPage().get(1).getKeys().size());
        assertEquals(0, field.getCurrentKeyboardIndex());
        assertEquals(2, field.getKeyBoardHeader().getChildCount());
        assertEquals(12, field.getKeyBoardBody().getChildCount());
    }

    @Test
    public void askingForRandomOrderShufflesTheCharacterKeysOnly() {
        NKeyBoardTextField field = new NKeyBoardTextField(Robolectric.buildActivity(Activity.class).setup().get());
        field.reloadConfigFromAsset();
        KeyContainerBroadConfig digits = field.getKeyboardHelper().getKeyConfig().getKeyboardPage().get(0);
        List<String> before = frames(digits.getKeys());
        assertFalse(field.currentIsRandom());

        field.setNKeyboardRandom(ValueFactory.buildAllTrue());

        List<String> after = frames(digits.getKeys());
        assertTrue(field.currentIsRandom());
        assertEquals(1, digits.getKeygroups().get(0).getIsRandom());
        assertNotEquals(before.subList(0, 10), after.subList(0, 10));
        assertEquals(new HashSet<>(before.subList(0, 10)), new HashSet<>(after.subList(0, 10)));
        assertEquals(before.subList(10, 12), after.subList(10, 12));
    }

    @Test
    public void malformedLayoutIsReportedAndGivesNoPages() {
        JSONKeyConfig config = DataParseUtil.parseKeyboardConfig("{\"keyboard\":[");
        assertNull(config.getKeyboardPage());
        assertNull(config.getDefaultconfig());

        IxdaToConfig.ENABLE_ERROR_THROW = true;
        try {
            DataParseUtil.parseKeyboardConfig("{\"keyboard\":[");
            fail("malformed layout accepted");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("解析数据错误! code=exception[ {\"keyboard\":[]授权码状态::"));
            assertTrue(e.getCause() instanceof JSONException);
        }
    }

    private static List<String> frames(List<KeyConfig> keys) {
        List<String> frames = new ArrayList<>();
        for (KeyConfig key : keys) {
            frames.add(Arrays.toString(key.getCalcFrame()));
        }
        return frames;
    }
}
