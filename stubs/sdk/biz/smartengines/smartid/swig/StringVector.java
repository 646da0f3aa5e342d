// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a list of strings.
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.List;

public class StringVector {
    private final List<String> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public String get(int i) {
        return items.get(i);
    }

    public void add(String s) {
        items.add(s);
    }
}
