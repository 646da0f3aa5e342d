// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): an image buffer (8-bit grey or RGB).
package biz.smartengines.smartid.swig;

public class Image {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int stride;
    private final int channels;

    public Image(byte[] data, int width, int height, int stride, int channels) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.channels = channels;
    }

    public int GetWidth() {
        return width;
    }

    public int GetHeight() {
        return height;
    }

    public int getStride() {
        return stride;
    }

    public int GetChannels() {
        return channels;
    }

    public int GetRequiredBufferLength() {
        return stride * height;
    }

    public void CopyToBuffer(byte[] buffer) {
        if (buffer.length < GetRequiredBufferLength()) throw new IllegalArgumentException("buffer too small");
        System.arraycopy(data, 0, buffer, 0, Math.min(data.length, GetRequiredBufferLength()));
    }
}
