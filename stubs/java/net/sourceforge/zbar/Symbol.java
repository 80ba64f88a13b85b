/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): see Config.java.
 */
package net.sourceforge.zbar;

/** One decoded barcode. */
public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
