// Stand-in for the SmartEngines Smart ID engine (native, not to be had here): the engine; it does not read its configuration bundle.
package biz.smartengines.smartid.swig;

public class RecognitionEngine {
    private final String bundlePath;
    private boolean deleted;

    public RecognitionEngine(String bundlePath) {
        // The stand-in has no recognition model, so it needs nothing from the bundle file.
        this.bundlePath = bundlePath;
    }

    public SessionSettings CreateSessionSettings() {
        return new SessionSettings();
    }

    public RecognitionSession SpawnSession(SessionSettings settings) {
        if (deleted) throw new IllegalStateException("Engine deleted");
        return new RecognitionSession(settings);
    }

    public void delete() {
        deleted = true;
    }
}
