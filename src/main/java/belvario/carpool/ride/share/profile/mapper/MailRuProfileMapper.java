/*
 * Converts raw profile objects of type b into UserProfile objects, one at a time or a list at a
 * time. When the value stored as notes is a URL on a matching host, it is rewritten.
 */
package belvario.carpool.ride.share.profile.mapper;

import android.util.Log;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.user.UserProfile;
import belvario.carpool.ride.share.util.StringUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.a.a.a.b;

public class MailRuProfileMapper implements Mapper {

    /**
     * Adds param to the query unless an identical name=value segment is already there. For
     * example, "?a=1" becomes "?a=1&default=404", "?default=404" is returned unchanged, and a URI
     * without a query gets "?default=404".
     */
    private URI appendQueryParam(URI uri, String param) throws URISyntaxException {
        String query = uri.getQuery();
        if (query != null) {
            String[] queries = uri.getQuery().split("&");
            for (String existingParam : queries) {
                if (param.equals(existingParam)) return uri;
            }
            param = query + "&" + param;
        }
        return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), param, uri.getFragment());
    }

    // Appends "default=404" to URLs whose host contains "filin".
    private String addDefaultPhotoParam(String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return value;
        }
        // Unparseable strings, relative URIs with no host, and URLs on other hosts are all
        // returned as given.
        try {
            URI uri = new URI(value);
            if (uri.getHost() != null && uri.getHost().contains("filin")) {
                return appendQueryParam(uri, "default=404").toString();
            }
            return value;
        } catch (URISyntaxException e) {
            Log.e("MailRuProfileMapper", "Could not append query parameter", e);
            return value;
        }
    }

    public UserProfile mapProfile(b raw) {
        UserProfile profile = new UserProfile();
        profile.setEmail(raw.getEmail());
        profile.setName(raw.getName());
        profile.setAddress(raw.sF());
        profile.setEmail(raw.getEmail());
        profile.setPhone(raw.getPhone());
        profile.setCreatedAt(raw.bzT());
        profile.setActive(raw.qF());
        // Only the notes value goes through URL rewriting; every other field is copied unchanged.
        profile.setNotes(addDefaultPhotoParam(raw.qG()));
        return profile;
    }

    @Override
    public Object mapOne(Object o) {
        return mapProfile((b) o);
    }

    @Override
    public List mapList(List list) {
        List<UserProfile> profiles = new ArrayList<>();
        for (Object o : list) {
            // Each element must be a b, or the cast throws ClassCastException.
            profiles.add(mapProfile((b) o));
        }
        return profiles;
    }
}
