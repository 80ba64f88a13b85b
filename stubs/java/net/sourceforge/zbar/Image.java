/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): see Config.java.
 */
package net.sourceforge.zbar;

/** A frame to scan: its size, its pixel format (only "Y800", 8-bit grey, is read) and its bytes. */
public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    String getFormat() {
        return format;
    }

    byte[] getData() {
        return data;
    }
}
