package belvario.carpool.ride.share.link.deeplink.parser;

import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

/**
 * Turns an app link (a Uri or its string) into the DeepLink it opens. LinkRouter is the
 * implementation: links that no parser recognises open on the server domain.
 */
public interface DeepLinkParser extends DeepLinkResolver {
}
