// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a point in frame pixels.
package biz.smartengines.smartid.swig;

public class Point {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
