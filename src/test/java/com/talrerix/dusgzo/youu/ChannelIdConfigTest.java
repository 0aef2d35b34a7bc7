/*
 * Checks that ChannelIdConfig.getValue gives 9 for the channel string the app ships with. It also
 * checks that the value is null once useChannel makes the application's base context report
 * "googleplay".
 */
package com.talrerix.dusgzo.youu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrerix.dusgzo.youu.entity.ChannelIdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel id. */
@RunWith(RobolectricTestRunner.class)
public class ChannelIdConfigTest {

    @Test
    public void givesTheIdOfTheShippedChannelAndNullForAnother() throws Exception {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());

        AppTestSupport.useChannel(App.getInstance().getBaseContext(), "googleplay");
        assertNull(ChannelIdConfig.getValue());
    }
}
