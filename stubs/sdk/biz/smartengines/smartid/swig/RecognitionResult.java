// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): the result of a frame.
package biz.smartengines.smartid.swig;

/**
 * The stand-in engine recognises nothing, so results are empty and never terminal.
 */
public class RecognitionResult {
    public MatchResultVector GetMatchResults() {
        return new MatchResultVector();
    }

    public SegmentationResultVector GetSegmentationResults() {
        return new SegmentationResultVector();
    }

    public boolean IsTerminal() {
        return false;
    }

    public StringVector GetStringFieldNames() {
        return new StringVector();
    }

    public StringField GetStringField(String name) {
        throw new IllegalArgumentException("No string field " + name);
    }

    public StringVector GetImageFieldNames() {
        return new StringVector();
    }

    public ImageField GetImageField(String name) {
        throw new IllegalArgumentException("No image field " + name);
    }
}
