// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): the settings of a recognition session.
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionSettings {
    private final List<String> documentTypes = new ArrayList<>();
    private final Map<String, String> options = new HashMap<>();

    public void AddEnabledDocumentTypes(String documentTypeMask) {
        documentTypes.add(documentTypeMask);
    }

    public void SetOption(String name, String value) {
        options.put(name, value);
    }

    public List<String> getEnabledDocumentTypes() {
        return documentTypes;
    }

    public void delete() {
    }
}
