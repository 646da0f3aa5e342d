// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a recognition session; it finds no document in any frame.
package biz.smartengines.smartid.swig;

public class RecognitionSession {
    private boolean deleted;

    RecognitionSession(SessionSettings settings) {
    }

    public RecognitionResult ProcessYUVSnapshot(byte[] data, int width, int height, ImageOrientation orientation) {
        if (deleted) throw new IllegalStateException("Session deleted");
        if (data == null || width <= 0 || height <= 0) throw new IllegalArgumentException("Empty frame");
        return new RecognitionResult();
    }

    public void delete() {
        deleted = true;
    }
}
