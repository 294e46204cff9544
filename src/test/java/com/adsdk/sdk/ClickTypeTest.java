/*
 * Checks ClickType.fromString: names match in any case, and an unknown name or null gives null
 * rather than throwing.
 */
package com.adsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ClickTypeTest {

    @Test
    public void clickTypeByNameInAnyCase() {
        assertEquals(ClickType.INAPP, ClickType.fromString("inapp"));
        assertEquals(ClickType.BROWSER, ClickType.fromString("Browser"));
        assertNull(ClickType.fromString("popup"));
        assertNull(ClickType.fromString(null));
    }
}
