/*
 * Checks that a BTMProduct built from JSON reads its name and plastic list and maps the colour
 * name to a safety level and a resource colour.
 */
package org.renrorio.microbeads.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTMProductTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The JSON differs only in the colour name between calls, so each case shows how that name
     * alone decides the level; the ordinal and value stay fixed.
     */
    private static BTMProduct product(String color) throws Exception {
        return new BTMProduct(new JSONObject("{\"barcode\":\"4005900036681\",\"name\":\"Shower gel\","
                + "\"color\":{\"ordinal\":1,\"name\":\"" + color + "\",\"value\":\"x\"},"
                + "\"plastic\":[{\"name\":\"PE\",\"value\":\"Polyethylene\"}]}"));
    }

    @Test
    public void colourNameGivesSafetyLevelAndColour() throws Exception {
        BTMProduct red = product("red");
        assertEquals("Shower gel", red.getName());
        assertEquals("Polyethylene", red.getPlastic().get(0).getValue());
        assertEquals(BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNSAFE, red.getSafetyLevel());
        assertEquals(context.getColor(R.color.scan_result_red_color), red.getColor(context));

        // A colour name other than red is expected to fall back to the unknown level and the gray
        // colour.
        BTMProduct other = product("blue");
        assertEquals(BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNKNOWN, other.getSafetyLevel());
        assertEquals(context.getColor(R.color.scan_result_gray_color), other.getColor(context));
    }
}
