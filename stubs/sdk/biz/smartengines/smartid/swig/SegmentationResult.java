// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): the zones found on a matched document.
package biz.smartengines.smartid.swig;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegmentationResult {
    private final Map<String, Quadrangle> zones = new LinkedHashMap<>();

    public StringVector GetZoneNames() {
        StringVector names = new StringVector();
        for (String name : zones.keySet()) names.add(name);
        return names;
    }

    public Quadrangle GetZoneQuadrangle(String zoneName) {
        Quadrangle q = zones.get(zoneName);
        if (q == null) throw new IllegalArgumentException("No zone " + zoneName);
        return q;
    }
}
