package belvario.carpool.ride.share.api;

import belvario.carpool.ride.share.services.analytics.UtmFields;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Adds the campaign fields of an install or deep link as utm_* query parameters to every request.
 * Empty fields are left out.
 */
public class UtmRequestDecorator implements RequestDecorator {

    private final String source;
    private final String medium;
    private final String campaign;
    private final String term;
    private final String content;

    private UtmRequestDecorator(String source, String medium, String campaign, String term, String content) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.term = term;
        this.content = content;
    }

    /**
     * The fields are copied once, so later changes to utmFields do not reach this decorator.
     */
    public static UtmRequestDecorator create(UtmFields utmFields) {
        return new UtmRequestDecorator(utmFields.getSource(), utmFields.getMedium(),
                utmFields.getCampaign(), utmFields.getTerm(), utmFields.getContent());
    }

    private static void add(HttpUrl.Builder url, String name, String value) {
        if (value != null && !value.isEmpty()) {
            url.setQueryParameter(name, value);
        }
    }

    @Override
    public Request decorate(Request request) {
        HttpUrl.Builder url = request.url().newBuilder();
        add(url, "utm_source", source);
        add(url, "utm_medium", medium);
        add(url, "utm_campaign", campaign);
        add(url, "utm_term", term);
        add(url, "utm_content", content);
        return request.newBuilder().url(url.build()).build();
    }
}
