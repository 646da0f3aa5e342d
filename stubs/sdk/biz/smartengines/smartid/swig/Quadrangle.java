// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): four corners of a found zone.
package biz.smartengines.smartid.swig;

public class Quadrangle {
    private final Point[] points;

    public Quadrangle(Point p0, Point p1, Point p2, Point p3) {
        this.points = new Point[]{p0, p1, p2, p3};
    }

    public Point GetPoint(int index) {
        return points[index];
    }
}
