/*
 * Two no-argument callbacks, named for taking a photo and using a gallery.
 */
package org.renrorio.microbeads.interfaces;

public interface DialogCallback {
    void takePhoto();
    void fromGallery();
}
