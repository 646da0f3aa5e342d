/*
 * Value object for one choice in a selectable list, holding key, display name and selected flag
 * and comparing by value against any SelectableOption.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable SelectableOption. key and displayName may be null.
 */
final class SelectableOptionValue extends SelectableOption {

  private final String key;
  private final String displayName;
  private final boolean selected;

  SelectableOptionValue(String key, String displayName, boolean selected) {
    this.key = key;
    this.displayName = displayName;
    this.selected = selected;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectableOption) {
      SelectableOption that = (SelectableOption) o;
      // Two options with the same key and name but different selected flags are not equal, so
      // toggling selection yields a different value, and nulls match only nulls.
      return (key == null ? that.getKey() == null : key.equals(that.getKey()))
          && (displayName == null ? that.getDisplayName() == null : displayName.equals(that.getDisplayName()))
          && (selected == that.isSelected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (key == null) ? 0 : key.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : displayName.hashCode();
    h *= 1000003;
    // Folds the flag in with the constants Boolean.hashCode uses: 1231 for true, 1237 for false.
    h ^= selected ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "SelectableOption{"
        + "key=" + key + ", "
        + "displayName=" + displayName + ", "
        + "selected=" + selected
        + "}";
  }
}
