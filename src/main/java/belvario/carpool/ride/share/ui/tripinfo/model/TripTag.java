/*
 * Fixed set of trip attribute tags, each pairing a drawable icon resource with a string label
 * resource. The getters return those ids as they are, so the view resolves them to an image and
 * text.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.R;

public enum TripTag {

  AUTO_CONFIRM(R.drawable.ic_tag_auto_confirmation, R.string.tag_auto_confirm),
  SMOKING(R.drawable.ic_tag_smoke, R.string.tag_smoke),
  TWO_ON_SEAT(R.drawable.ic_tag_seats, R.string.tag_seats),
  ANIMALS(R.drawable.ic_tag_animals, R.string.tag_animals),
  MUSIC(R.drawable.ic_tag_music, R.string.tag_music),
  TALK(R.drawable.ic_tag_talk, R.string.tag_talk),
  CHILD(R.drawable.ic_action_clear, R.string.tag_child),;

  private final int iconRes;
  private final int labelRes;

  TripTag(int iconRes, int labelRes) {
    this.iconRes = iconRes;
    this.labelRes = labelRes;
  }

  public int getIconRes() {
    return iconRes;
  }

  public int getLabelRes() {
    return labelRes;
  }
}
