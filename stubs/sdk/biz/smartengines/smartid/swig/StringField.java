// Stand-in for the SmartEngines Smart ID recognition engine (native, not to be had here): a recognised text field.
package biz.smartengines.smartid.swig;

public class StringField {
    private final String value;
    private final boolean accepted;

    public StringField(String value, boolean accepted) {
        this.value = value;
        this.accepted = accepted;
    }

    public String GetUtf8Value() {
        return value;
    }

    public boolean IsAccepted() {
        return accepted;
    }
}
