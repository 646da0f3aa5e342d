/*
 * Reports document verification screens: a local verify dialog view, plus view and send events
 * that carry how many fields are wrong and how many are empty.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class DocumentVerifyFactory extends DocumentEvents {

	public DocumentVerifyFactory(String baseName, DocumentVerifyConfig config) {
		super(baseName, config);
	}

	public AnalyticsEvent localVerifyView() {
		return newBuilder("LocalVerifyDlg_View").build();
	}

	/**
	 * Counts are sent as decimal strings, so 2 wrong and 0 empty fields give "2" and "0";
	 * sendVerify uses the same two keys.
	 */
	public AnalyticsEvent view(int wrongFields, int emptyFields) {
		return newBuilder("View")
				.put("wrong_fields_count", String.valueOf(wrongFields))
				.put("empty_fields_count", String.valueOf(emptyFields))
				.build();
	}

	public AnalyticsEvent sendVerify(int wrongFields, int emptyFields) {
		return newBuilder("Send_Action")
				.put("wrong_fields_count", String.valueOf(wrongFields))
				.put("empty_fields_count", String.valueOf(emptyFields))
				.build();
	}
}
