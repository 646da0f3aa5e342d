/*
 * Compound avatar widget that pairs a Fresco drawee image with an online indicator. Every
 * constructor runs init to inflate the layout and look up both children. Callers then set the
 * image, tint and online state through the public methods.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.util.AvatarBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarView extends FrameLayout {

  private SimpleDraweeView avatarImage;
  private View onlineIndicator;

  public AvatarView(Context context) {
    super(context);
    init();
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint("NewApi") public AvatarView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Inflates with attachToRoot true so the layout's views become children of this frame; every
   * public method depends on the two fields set here.
   */
  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.avatar_view, this, true);
    avatarImage = (SimpleDraweeView) findViewById(R.id.avatar_drawee);
    onlineIndicator = findViewById(R.id.avatar_online_indicator);
  }

  public void showAvatar(String avatarUrl, Profile.Gender gender) {
    // The gender-based setup from AvatarBinder is applied before the URL is loaded, so it is
    // already in place when the image request starts.
    AvatarBinder.setAvatar(avatarImage, getResources(), gender);
    avatarImage.setImageURI(avatarUrl);
  }

  public void clearAvatar() {
    AvatarBinder.setGuestAvatar(avatarImage, getResources());
    // The cast picks the Uri overload, since a bare null would match both the String and Uri
    // versions; clearing the URI drops any loaded picture and leaves the guest setup.
    avatarImage.setImageURI((Uri) null);
  }

  public void clearColorFilter() {
    avatarImage.clearColorFilter();
  }

  public void setColorFilter(int color) {
    avatarImage.setColorFilter(color);
  }

  public void setOnline(boolean online) {
    // GONE rather than INVISIBLE, so a hidden indicator takes up no layout space.
    onlineIndicator.setVisibility(online ? VISIBLE : GONE);
  }
}
