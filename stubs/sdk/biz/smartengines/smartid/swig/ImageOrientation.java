// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): how a camera frame is turned.
package biz.smartengines.smartid.swig;

public enum ImageOrientation {
    Landscape,
    Portrait,
    InvertedLandscape,
    InvertedPortrait
}
