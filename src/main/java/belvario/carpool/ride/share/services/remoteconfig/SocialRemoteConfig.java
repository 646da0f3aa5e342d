/*
 * Supplies social login switches, the enabled provider list and per-provider scope lists, all
 * parsed from Remote Config strings each time a method is called. The provider list comes from one
 * comma-separated key; scopes come from three separate keys, one each for VK, OK and FB.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.SocialProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SocialRemoteConfig implements SocialProvidersConfig {
  private final FirebaseRemoteConfig remoteConfig;

  SocialRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  /**
   * Rebuilt on every call, so scopes match current config. Splitting on commas with surrounding
   * whitespace turns "email , friends" into ["email", "friends"], though spaces at the very start
   * or end survive.
   */
  private Map<SocialProvider, String[]> getSocialScopesMap() {
    String vkScopes = getString("vk_scopes");
    String okScopes = getString("ok_scopes");
    String fbScopes = getString("fb_scopes");

    Map<SocialProvider, String[]> scopes = new EnumMap<>(SocialProvider.class);
    scopes.put(SocialProvider.VK, vkScopes.split("\\s*,\\s*"));
    scopes.put(SocialProvider.OK, okScopes.split("\\s*,\\s*"));
    scopes.put(SocialProvider.FB, fbScopes.split("\\s*,\\s*"));
    return scopes;
  }

  private List<SocialProvider> parseProviders(String value) {
    Set<SocialProvider> providers = new HashSet<>();
    // Entries are trimmed and matched exactly in lower case; unknown names are skipped. The set
    // drops duplicates, so "vk, fb,vk,x" yields VK and FB once each, in HashSet order rather than
    // input order.
    String[] socials = value.split(",");
    for (String socialValue : socials) {
      String social = socialValue.trim();
      SocialProvider provider;
      switch (social) {
        case "vk": {
          provider = SocialProvider.VK;
          break;
        }
        case "ok": {
          provider = SocialProvider.OK;
          break;
        }
        case "fb": {
          provider = SocialProvider.FB;
          break;
        }
        case "mailru": {
          provider = SocialProvider.MAILRU;
          break;
        }
        case "gplus": {
          provider = SocialProvider.GOOGLE;
          break;
        }
        default:
          continue;
      }
      providers.add(provider);
    }
    return new ArrayList<>(providers);
  }

  private boolean getBoolean(String key) {
    return remoteConfig.getBoolean(key);
  }

  private String getString(String key) {
    return remoteConfig.getString(key);
  }

  @Override
  public boolean isSocialLoginEnabled() {
    return getBoolean("social_scr_show");
  }

  @Override
  public boolean isSocialSignupEnabled() {
    return getBoolean("social_scr_show_reg");
  }

  @Override
  public List<SocialProvider> getSocialProviders() {
    String value = getString("login_social_networks");
    return parseProviders(value);
  }

  @Override
  public String[] getProviderButtonKeys(SocialProvider provider) {
    Map<SocialProvider, String[]> scopesMap = getSocialScopesMap();
    // Only VK, OK and FB have entries; any other provider gets null from the map, and an empty
    // array is returned instead.
    String[] scopes = scopesMap.get(provider);
    return scopes == null ? new String[0] : scopes;
  }
}
