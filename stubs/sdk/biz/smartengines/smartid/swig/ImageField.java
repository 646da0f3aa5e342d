// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): an image cut from the document.
package biz.smartengines.smartid.swig;

public class ImageField {
    private final Image value;

    public ImageField(Image value) {
        this.value = value;
    }

    public Image GetValue() {
        return value;
    }
}
