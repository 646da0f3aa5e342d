/*
 * Formats stored phone numbers into international form with libphonenumber while keeping masked
 * digits; replaceLastChars does the swapping in both directions and countMaskedDigits decides how
 * many characters take part.
 */
package belvario.carpool.ride.share.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneFormatter {

    /**
     * Scans from the end and replaces up to count matches, skipping other characters: ("a0b00",
     * '0', '*', 2) gives "a0b**"; a count of zero or less returns subj unchanged.
     */
    static String replaceLastChars(String subj, char search, char replace, int count) {
        if (count <= 0) return subj;
        StringBuilder sb = new StringBuilder(subj);
        int i = subj.length() - 1;
        int replacements = 0;
        while (replacements < count && i >= 0) {
            if (subj.charAt(i) == search) {
                sb.setCharAt(i, replace);
                replacements++;
            }
            i--;
        }
        return sb.toString();
    }

    // Masked digits ('*') are swapped for zeros so the number can be parsed, then masked again
    public static String format(String phone) {
        int maskedDigits = countMaskedDigits(phone);
        // The '+' is prepended because parsing with no default region needs the number marked as
        // international with its country code.
        phone = "+" + phone;
        phone = replaceLastChars(phone, '*', '0', maskedDigits);
        phone = formatNumber(phone);
        phone = replaceLastChars(phone, '0', '*', maskedDigits);
        return phone;
    }

    private static String formatNumber(String phone) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            phone = phoneUtil.format(phoneUtil.parse(phone, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return phone;
    }

    /**
     * Counts every character from the first '*' to the end: "3752912****" gives 4.
     */
    private static int countMaskedDigits(String phone) {
        int asteriskIndex = phone.indexOf('*');
        if (asteriskIndex >= 0) {
            return phone.length() - asteriskIndex;
        } else {
            return 0;
        }
    }

}
