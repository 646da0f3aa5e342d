/*
 * Holds an immutable set of push-event values behind the EventRecord accessors and assembles one
 * through a nested Builder. The constructor throws NullPointerException for a null title,
 * messageText, type, promoType or promoSubtype, while event, statisticsUrl and contentImageUrl may
 * stay null. equals, hashCode and toString all read the same eight fields, so records with equal
 * values hash alike. The Builder takes values one setter at a time, and its build() checks that
 * each required value was set before passing them to EventDetails in the order this constructor
 * declares them.
 */
package belvario.carpool.ride.share.domain;

abstract class EventPush extends EventRecord {

	EventPush (final Event event, final String title,
		final String messageText, final String type,
		final String promoType, final String promoSubtype,
		final NamePair statisticsUrl,
		final String contentImageUrl)
	{
		this.event = event;
		if (title == null) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
		if (messageText == null) {
			throw new NullPointerException("Null messageText");
		}
		this.messageText = messageText;
		if (type == null) {
			throw new NullPointerException("Null type");
		}
		this.type = type;
		if (promoType == null) {
			throw new NullPointerException("Null promoType");
		}
		this.promoType = promoType;
		if (promoSubtype == null) {
			throw new NullPointerException("Null promoSubtype");
		}
		this.promoSubtype = promoSubtype;
		this.statisticsUrl = statisticsUrl;
		this.contentImageUrl = contentImageUrl;
	}

	private final Event event;

	@Override
	public Event event() {
		return event;
	}

	private final String title;

	@Override
	public String title() {
		return title;
	}

	private final String messageText;

	/**
	 * sourceId() exposes messageText, and the Builder's sourceId setter fills the same field, so
	 * reading and writing stay paired.
	 */
	@Override
	public String sourceId() {
		return messageText;
	}

	private final String type;

	@Override
	public String type() {
		return type;
	}

	private final String promoType;

	/**
	 * targetId() returns promoType and reference() below returns promoSubtype; the Builder's
	 * targetId and reference setters write these same two fields.
	 */
	@Override
	public String targetId() {
		return promoType;
	}

	private final String promoSubtype;

	@Override
	public String reference() {
		return promoSubtype;
	}

	private final NamePair statisticsUrl;

	@Override
	public NamePair detail() {
		return statisticsUrl;
	}

	private final String contentImageUrl;

	@Override
	public String message() {
		return contentImageUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any EventRecord, not only an EventPush, and compares through its accessors, so a
		// record of another subclass holding the same values is equal; the nullable fields use a
		// null-aware test in which null matches only null.
		if (o instanceof EventRecord) {
			EventRecord that = (EventRecord) o;
			return (this.event == null ? that.event() == null : this.event.equals(that.event()))
				&& this.title.equals(that.title())
				&& this.messageText.equals(that.sourceId())
				&& this.type.equals(that.type())
				&& this.promoType.equals(that.targetId())
				&& this.promoSubtype.equals(that.reference())
				&& (this.statisticsUrl == null ? that.detail() == null : this.statisticsUrl.equals(that.detail()))
				&& (this.contentImageUrl == null ? that.message() == null : this.contentImageUrl.equals(that.message()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 1000003 and then XORs in one field, so the order of fields
		// changes the result; a null optional field contributes 0, in line with equals treating
		// two nulls as equal. Example: with event null, h after the first two steps is 1000003 ^ 0
		// = 1000003.
		int h = 1;
		h *= 1000003;
		h ^= (this.event == null) ? 0 : this.event.hashCode();
		h *= 1000003;
		h ^= this.title.hashCode();
		h *= 1000003;
		h ^= this.messageText.hashCode();
		h *= 1000003;
		h ^= this.type.hashCode();
		h *= 1000003;
		h ^= this.promoType.hashCode();
		h *= 1000003;
		h ^= this.promoSubtype.hashCode();
		h *= 1000003;
		h ^= (this.statisticsUrl == null) ? 0 : this.statisticsUrl.hashCode();
		h *= 1000003;
		h ^= (this.contentImageUrl == null) ? 0 : this.contentImageUrl.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "EventPush{"
			+ "event=" + event + ", "
			+ "title=" + title + ", "
			+ "messageText=" + messageText + ", "
			+ "type=" + type + ", "
			+ "promoType=" + promoType + ", "
			+ "promoSubtype=" + promoSubtype + ", "
			+ "statisticsUrl=" + statisticsUrl + ", "
			+ "contentImageUrl=" + contentImageUrl
			+ "}";
	}

	/**
	 * Mutable collector for one EventRecord; every field starts null, which build() reads as not
	 * set.
	 */
	static final class Builder extends EventRecord.EventRecordBuilder {
		private Event event;
		private String title;
		private String messageText;
		private String type;
		private String promoType;
		private String promoSubtype;
		private NamePair statisticsUrl;
		private String contentImageUrl;
		Builder() {
		}
		@Override
		public EventRecord.EventRecordBuilder event (final Event event) {
			this.event = event;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder title (final String title) {
			// Required setters throw as soon as they get null, so the null checks in build() only
			// catch properties that were never set.
			if (title == null) {
				throw new NullPointerException("Null title");
			}
			this.title = title;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder sourceId (final String messageText) {
			if (messageText == null) {
				throw new NullPointerException("Null messageText");
			}
			this.messageText = messageText;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder type (final String type) {
			if (type == null) {
				throw new NullPointerException("Null type");
			}
			this.type = type;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder reference (final String promoType) {
			if (promoType == null) {
				throw new NullPointerException("Null promoType");
			}
			this.promoSubtype = promoType;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder targetId (final String promoSubtype) {
			if (promoSubtype == null) {
				throw new NullPointerException("Null promoSubtype");
			}
			this.promoType = promoSubtype;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder detail (final NamePair statisticsUrl) {
			this.statisticsUrl = statisticsUrl;
			return this;
		}
		@Override
		public EventRecord.EventRecordBuilder message (final String contentImageUrl) {
			this.contentImageUrl = contentImageUrl;
			return this;
		}
		@Override
		public EventRecord build() {
			// Gathers the name of every unset required property before throwing, so one exception
			// lists them all: a builder with only title and type set fails with "Missing required
			// properties: messageText promoType promoSubtype". event, statisticsUrl and
			// contentImageUrl are not checked and may reach the result as null.
			String missing = "";
			if (this.title == null) {
				missing += " title";
			}
			if (this.messageText == null) {
				missing += " messageText";
			}
			if (this.type == null) {
				missing += " type";
			}
			if (this.promoType == null) {
				missing += " promoType";
			}
			if (this.promoSubtype == null) {
				missing += " promoSubtype";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new EventDetails(
				this.event,
				this.title,
				this.messageText,
				this.type,
				this.promoType,
				this.promoSubtype,
				this.statisticsUrl,
				this.contentImageUrl);
		}
	}
}
