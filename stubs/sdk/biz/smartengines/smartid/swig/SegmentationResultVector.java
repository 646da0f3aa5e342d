// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a list of segmentation results.
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.List;

public class SegmentationResultVector {
    private final List<SegmentationResult> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public SegmentationResult get(int i) {
        return items.get(i);
    }
}
