/*
 * Immutable plate value with eight fields, built through PlateBuilder. The builder's setters
 * reject null, build collects the name of every unset field into one IllegalStateException
 * message, and only build calls the private constructor. The accessors inherited from
 * ServiceDescriptor map onto fields with different names; for example, getVersion returns id and
 * kind returns infoUrl. equals, hashCode and toString use all eight fields, and equals compares
 * them through those same accessors.
 */
package belvario.carpool.ride.share.domain;

import belvario.carpool.ride.share.deeplink.DeepLink;

import java.util.Map;

final class PlateValue extends ServiceDescriptor {

    private final String title;
    private final String message;
    private final String infoUrl;
    private final String backgroundImage;
    private final long id;
    private final String buttonText;
    private final DeepLink deepLink;
    private final Map<String, String> analytics;

    private PlateValue(
            String title,
            String message,
            String infoUrl,
            String backgroundImage,
            long id,
            String buttonText,
            DeepLink deepLink,
            Map<String, String> analytics) {
        this.title = title;
        this.message = message;
        this.infoUrl = infoUrl;
        this.backgroundImage = backgroundImage;
        this.id = id;
        this.buttonText = buttonText;
        this.deepLink = deepLink;
        this.analytics = analytics;
    }

    /**
     * getVersion exposes the id field.
     */
    @Override
    public long getVersion() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    /**
     * detail returns the backgroundImage field.
     */
    @Override
    public String detail() {
        return backgroundImage;
    }

    @Override
    public String getName() {
        return buttonText;
    }

    @Override
    public DeepLink getCategory() {
        return deepLink;
    }

    @Override
    public Map<String, String> getExtras() {
        return analytics;
    }

    @Override
    public String kind() {
        return infoUrl;
    }

    /**
     * Equality holds against any ServiceDescriptor, not only a PlateValue. Each field is compared
     * with the accessor that returns it: title with title(), infoUrl with kind(), backgroundImage
     * with detail(), id with getVersion(), buttonText with getName(), deepLink with getCategory()
     * and analytics with getExtras().
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceDescriptor) {
            ServiceDescriptor that = (ServiceDescriptor) o;
            // Instances come only from build, which leaves no field null, so equals can be called
            // on each field directly.
            return (this.title.equals(that.title()))
                    && (this.message.equals(that.message()))
                    && (this.infoUrl.equals(that.kind()))
                    && (this.backgroundImage.equals(that.detail()))
                    && (this.id == that.getVersion())
                    && (this.buttonText.equals(that.getName()))
                    && (this.deepLink.equals(that.getCategory()))
                    && (this.analytics.equals(that.getExtras()));
        }
        return false;
    }

    /**
     * Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash. Field
     * order therefore changes the result, and int overflow simply wraps.
     */
    @Override public int hashCode() {
        int h = 1;
            h *= 1000003;
            h ^= this.title.hashCode();
            h *= 1000003;
            h ^= this.message.hashCode();
            h *= 1000003;
            h ^= this.infoUrl.hashCode();
            h *= 1000003;
            h ^= this.backgroundImage.hashCode();
            h *= 1000003;
            // The long id is folded into 32 bits by XORing its high half into its low half, and
            // the compound assignment keeps the low 32 bits. For example, id 0x100000002 gives 1 ^
            // 0x100000002 = 0x100000003, of which 3 is used.
            h ^= (this.id >>> 32) ^ this.id;
            h *= 1000003;
            h ^= this.buttonText.hashCode();
            h *= 1000003;
            h ^= this.deepLink.hashCode();
            h *= 1000003;
            h ^= this.analytics.hashCode();
        return h;
    }

    @Override
    public String message() {
        return message;
    }

    /**
     * Prints under the label Plate and lists all eight fields in declaration order.
     */
    @Override public String toString() {
        return "Plate{"
                + "title=" + title
                + ", message=" + message
                + ", infoUrl=" + infoUrl
                + ", backgroundImage=" + backgroundImage
                + ", id=" + id
                + ", buttonText=" + buttonText
                + ", deepLink=" + deepLink
                + ", analytics=" + analytics
                + "}";
    }

    /**
     * Mutable builder that holds each property until build. id is a boxed Long so that an unset id
     * stays null and can be reported as missing; a primitive long would default to 0.
     */
    static final class PlateBuilder extends ServiceDescriptor.Builder {
        private String title;
        private String message;
        private String infoUrl;
        private String backgroundImage;
        private Long id;
        private String buttonText;
        private DeepLink deepLink;
        private Map<String, String> analytics;
        @Override
        public ServiceDescriptor build() {
            // The name of each unset property is appended with a leading space. For example, if
            // only id and deepLink were never set, the message reads Missing required properties:
            // id deepLink.
            String missing = "";
            if (title == null) {
                missing += " title";
            }
            if (message == null) {
                missing += " message";
            }
            if (infoUrl == null) {
                missing += " infoUrl";
            }
            if (backgroundImage == null) {
                missing += " backgroundImage";
            }
            if (id == null) {
                missing += " id";
            }
            if (buttonText == null) {
                missing += " buttonText";
            }
            if (deepLink == null) {
                missing += " deepLink";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // id is unboxed here; the missing check above ensures it is non-null.
            return new PlateValue(
                    title,
                    message,
                    infoUrl,
                    backgroundImage,
                    id,
                    buttonText,
                    deepLink,
                    analytics);
        }
        /**
         * Takes a primitive, so it needs no null check; autoboxing stores it as a Long, which
         * marks id as set.
         */
        @Override
        public Builder setVersion(long id) {
            this.id = id;
            return this;
        }
        /**
         * The setters fill fields whose names differ from their own: setName sets title, setTitle
         * sets message, setDescription sets infoUrl, setLabel sets backgroundImage, setCode sets
         * buttonText, setCategory sets deepLink and setExtras sets analytics. Each throws
         * NullPointerException naming the field and returns this for chaining.
         */
        @Override
        public Builder setCategory(DeepLink deepLink) {
            if (deepLink == null) {
                throw new NullPointerException("Null deepLink");
            }
            this.deepLink = deepLink;
            return this;
        }
        @Override
        public Builder setExtras(Map<String, String> analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }
        @Override
        public Builder setName(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public Builder setTitle(String message) {
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }
        @Override
        public Builder setDescription(String infoUrl) {
            if (infoUrl == null) {
                throw new NullPointerException("Null infoUrl");
            }
            this.infoUrl = infoUrl;
            return this;
        }
        @Override
        public Builder setLabel(String backgroundImage) {
            if (backgroundImage == null) {
                throw new NullPointerException("Null backgroundImage");
            }
            this.backgroundImage = backgroundImage;
            return this;
        }
        @Override
        public Builder setCode(String buttonText) {
            if (buttonText == null) {
                throw new NullPointerException("Null buttonText");
            }
            this.buttonText = buttonText;
            return this;
        }
    }

}
