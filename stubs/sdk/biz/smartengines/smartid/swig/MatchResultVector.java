// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a list of template matches.
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.List;

public class MatchResultVector {
    private final List<MatchResult> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public MatchResult get(int i) {
        return items.get(i);
    }
}
