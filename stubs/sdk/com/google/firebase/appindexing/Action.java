// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): a user action on an item.
package com.google.firebase.appindexing;

public final class Action {
    private final String type;
    private final String objectName;
    private final String objectUrl;

    private Action(String type, String objectName, String objectUrl) {
        this.type = type;
        this.objectName = objectName;
        this.objectUrl = objectUrl;
    }

    @Override
    public String toString() {
        return "Action{" + type + ", " + objectName + ", " + objectUrl + "}";
    }

    public static final class Builder {
        private final String type;
        private String name;
        private String url;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        public Action build() {
            if (url == null) throw new IllegalStateException("setObject is required");
            return new Action(type, name, url);
        }
    }
}
