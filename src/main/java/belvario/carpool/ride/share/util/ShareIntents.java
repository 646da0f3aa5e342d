/*
 * Starts dialer, SMS, email and share-sheet activities and checks whether the device can handle
 * them. The dial and SMS intents prefix the number with '+', and the can-checks probe with an
 * empty number, so they only test whether some activity answers that scheme.
 */
package belvario.carpool.ride.share.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import belvario.carpool.ride.share.R;

public class ShareIntents {

    private static Uri makeUri(String scheme, String number) {
        return Uri.fromParts(scheme, number, null);
    }

    public static boolean canDial(Context context) {
        return canResolve(context, dialIntent(""));
    }

    public static boolean canSendSms(Context context) {
        return canResolve(context, smsIntent(""));
    }

    /**
     * True when a SIM card is present and ready, so a call can go out.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private static boolean canResolve(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.resolveActivity(intent, 0) != null;
    }

    private static Intent dialIntent(String phoneNumber) {
        // Callers pass digits without a leading '+', which is added here; Uri.fromParts encodes
        // the number as the scheme-specific part.
        return new Intent(Intent.ACTION_DIAL, makeUri("tel", "+" + phoneNumber));
    }

    private static Intent smsIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_VIEW, makeUri("sms", "+" + phoneNumber));
    }

    private static Intent emailIntent(String email) {
        Intent intent =  new Intent(Intent.ACTION_SEND, makeUri("mailto:", email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ email });
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Wraps the send intent in a chooser titled with the share string, so the user picks the
     * target app each time.
     */
    public static void shareText(Context context, String text) {
        String title = context.getString(R.string.share);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, title));
    }

    public static void dial(Context context, String phoneNumber) {
        // Does nothing when no dialer is available.
        if (canDial(context)) {
            context.startActivity(dialIntent(phoneNumber));
        }
    }

    public static void sendSms(Context context, String phoneNumber) {
        // No resolve check here: startActivity throws ActivityNotFoundException when nothing
        // handles SMS, so callers check canSendSms first.
        context.startActivity(smsIntent(phoneNumber));
    }

    public static void sendEmail(Context context, String email) {
        Intent i = emailIntent(email);
        // Starts only when some activity resolves the intent; otherwise the call does nothing.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(i);
        }
    }
}
