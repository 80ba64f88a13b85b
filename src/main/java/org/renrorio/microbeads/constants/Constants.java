/*
 * Boxed Integer codes from 0 to 6 that the screens pass to each other to say which list to show.
 * Each value is distinct.
 */
package org.renrorio.microbeads.constants;

/**
 * The list types passed between the screens: which list a screen shows or asks for next.
 */
public class Constants {
    public static final Integer LIST_TYPE_NONE = 0;
    public static final Integer LIST_TYPE_REGION = 1;
    public static final Integer LIST_TYPE_LANGUAGE = 2;
    public static final Integer LIST_TYPE_BRAND = 3;
    public static final Integer LIST_TYPE_PRODUCT_TYPE = 4;
    public static final Integer LIST_TYPE_WITH_BRAND = 5;
    public static final Integer LIST_TYPE_WITH_TYPE = 6;
}
