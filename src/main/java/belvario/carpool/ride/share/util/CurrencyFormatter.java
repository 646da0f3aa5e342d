/*
 * Formats money amounts as localized currency text, falling back to the amount followed by the
 * code. format checks, in order: a missing code, the Russian-language BYN case, then a
 * locale-aware currency format, which falls back to plain text when Currency.getInstance rejects
 * the code.
 */
package belvario.carpool.ride.share.util;

import belvario.carpool.ride.share.domain.Price;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter {
    private static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    private String formatPlain(double amount, String currencyCode) {
        return decimalFormat.format(amount) + " " + currencyCode;
    }

    private String formatCurrency(double amount, String currencyCode, Locale locale) {
        Currency currency = Currency.getInstance(currencyCode);
        // The shared static instance serves the default locale; any other locale gets a new
        // instance. A minimum of 0 fraction digits lets whole amounts print without decimals, so
        // 12.0 USD in a US locale gives "$12".
        NumberFormat format = currencyFormat;
        if (!locale.equals(Locale.getDefault())) {
            format = NumberFormat.getCurrencyInstance(locale);
        }
        format.setCurrency(currency);
        format.setMinimumFractionDigits(0);
        return format.format(amount);
    }

    public String format(double amount, String currencyCode) {
        return format(amount, currencyCode, Locale.getDefault());
    }

    public String format(double amount, String currencyCode, Locale locale) {

        if (currencyCode == null || currencyCode.isEmpty()) {
            return formatPlain(amount, currencyCode);
        }

        if (locale.getLanguage().equals("ru") && currencyCode.equals("BYN")) {
            return formatPlain(amount, "бр.");
        }

        try {
            return formatCurrency(amount, currencyCode, locale);
        } catch (IllegalArgumentException e) {
            return  formatPlain(amount, currencyCode);
        }
    }

    public String format(Price price) {
        return format(price.getAmount(), price.getCurrency(), Locale.getDefault());
    }

}
