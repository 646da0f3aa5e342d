// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): where a document template was matched in the frame.
package biz.smartengines.smartid.swig;

public class MatchResult {
    private final Quadrangle quadrangle;

    public MatchResult(Quadrangle quadrangle) {
        this.quadrangle = quadrangle;
    }

    public Quadrangle getQuadrangle() {
        return quadrangle;
    }
}
