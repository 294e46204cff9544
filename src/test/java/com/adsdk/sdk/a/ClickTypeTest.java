package com.adsdk.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ClickTypeTest {

    @Test
    public void clickTypeByNameInAnyCase() {
        assertEquals(a.INAPP, a.a("inapp"));
        assertEquals(a.BROWSER, a.a("Browser"));
        assertNull(a.a("popup"));
        assertNull(a.a(null));
    }
}
