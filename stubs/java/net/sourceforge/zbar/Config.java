/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar), which is not served by any registry
 * here and whose native library cannot load on the JVM. Only the members the app calls; the
 * decoding is done by ZXing (com.google.zxing:core).
 */
package net.sourceforge.zbar;

/** Configuration keys of {@link ImageScanner#setConfig}. */
public final class Config {
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;

    private Config() {
    }
}
