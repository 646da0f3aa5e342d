/*
 * Answers resource lookups by passing each id straight to the Context given at construction or its
 * Resources, with no caching or fallback. An id that does not exist fails the same way the
 * underlying Android call does.
 */
package belvario.carpool.ride.share.services.resource;

import android.content.Context;

public class AndroidResourceProvider implements ResourceProvider {

  private final Context context;

  public AndroidResourceProvider(Context context) {
    this.context = context;
  }

  @Override
  public boolean getBoolean(int id) {
    return context.getResources().getBoolean(id);
  }

  @Override
  public int getColor(int id) {
    return context.getResources().getColor(id);
  }

  @Override
  public int getInteger(int id) {
    return context.getResources().getInteger(id);
  }

  @Override
  public String getQuantityString(int id, int quantity, Object... formatArgs) {
    // The quantity selects the plural form by the current locale's rules, and formatArgs fill that
    // form's placeholders; in English, quantity 1 picks the "one" form.
    return context.getResources().getQuantityString(id, quantity, formatArgs);
  }

  @Override
  public String getString(int id) {
    return context.getString(id);
  }

  @Override
  public String getString(int id, Object... formatArgs) {
    // formatArgs fill the string's placeholders as String.format does.
    return context.getString(id, formatArgs);
  }

  @Override
  public String[] getStringArray(int id) {
    return context.getResources().getStringArray(id);
  }
}
