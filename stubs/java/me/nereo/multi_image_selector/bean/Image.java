// Stand-in for the MultiImageSelector library (me.nereo.multi_image_selector), written from the app's callers.
package me.nereo.multi_image_selector.bean;

/** One grid image: its file path, and a name that the app fills with the server file id. */
public class Image {
    public String path;
    public String name;

    public Image() {
    }
}
