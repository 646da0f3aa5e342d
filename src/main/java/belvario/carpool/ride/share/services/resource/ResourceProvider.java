/*
 * Lookup contract for resource values by integer id: booleans, colors, integers, plural and
 * formatted strings, and string arrays.
 */
package belvario.carpool.ride.share.services.resource;

public interface ResourceProvider {
  boolean getBoolean(int id);

  int getColor(int id);

  int getInteger(int id);

  String getQuantityString(int id, int quantity, Object... formatArgs);

  String getString(int id);

  String getString(int id, Object... formatArgs);

  String[] getStringArray(int id);
}
