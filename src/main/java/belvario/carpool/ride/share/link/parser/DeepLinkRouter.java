/*
 * Builds one ordered list of parsers from the configured deep-link domains and market settings.
 * resolveUri tries them in turn and returns the first match's resolve result, or null. Several
 * parsers store what they parse during matches, so matches and resolve must be called on the same
 * parser one right after the other.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeepLinkRouter implements DeepLinkResolver {

    private final List<LinkParser<? extends DeepLink>> parsers = new ArrayList<>();

    public DeepLinkRouter(final ResourceProvider resourceProvider) {
        registerParsers(resourceProvider);
    }

    // Order matters: the first parser that matches wins
    private void registerParsers(final ResourceProvider resourceProvider) {
        // Every host-based parser shares this one host list; the market parser reads its own
        // scheme and domain instead.
        final List<String> hosts = Arrays.asList(resourceProvider.getStringArray(R.array.deep_link_domains));
        parsers.add(new CarpoolLinkParser(hosts));
        parsers.add(new CreateLinkParser(hosts));
        parsers.add(new RideLinkParser(hosts));
        parsers.add(new UserProfileLinkParser(hosts));
        // Edit, verify and ProfileLinkParser all use the myprofile prefix. ProfileLinkParser has
        // no action check, so it must stay after the other two or it would take their links.
        parsers.add(new EditProfileLinkParser(hosts));
        parsers.add(new VerifyLinkParser(hosts));
        parsers.add(new ProfileLinkParser(hosts));
        parsers.add(new SearchLinkParser(hosts));
        parsers.add(new TripsLinkParser(hosts));
        // With an empty prefix this parser accepts action=auth on any path, but only if nothing
        // earlier matched; /myprofile?action=auth goes to ProfileLinkParser.
        parsers.add(new AuthLinkParser(hosts));
        parsers.add(new MarketLinkParser(resourceProvider));
    }

    @Override
    public DeepLink resolveString(final String link) {
        return resolveUri(Uri.parse(link));
    }

    @Override
    public DeepLink resolveUri(final Uri uri) {
        for (LinkParser<? extends DeepLink> parser : parsers) {
            // resolve reads the values that matches just stored on this same parser.
            if (parser.matches(uri)) return parser.resolve();
        }
        // null means no parser matched, and callers must handle it.
        return null;
    }
}
