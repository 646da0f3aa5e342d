/*
 * Implements a coordinator-layout behavior for an app bar that animates snapping, flinging and
 * restoring of the bar's collapse offset, and lets an OffsetRangeProvider shrink or extend how far
 * the bar may collapse. Nested-scroll callbacks move the offset within ranges that each pass
 * through clampOffset. The nested-scroll callbacks share the flinging, pendingSnap and
 * lastTouchedView fields. A fling that the bar handles sets pendingSnap, so that the stop which
 * follows does not snap. Saved state holds the first visible child and its visible fraction. The
 * next onLayoutChild turns that back into an offset and then clears it.
 */
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.os.Parcelable;
import android.support.v4.math.MathUtils;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class SmoothAppBarBehavior extends AppBarLayout.Behavior {
  private final OffsetRangeProvider offsetRangeProvider;
  private ValueAnimator offsetAnimator;
  private boolean flinging;
  /**
   * An index of -1 means there is no saved position to restore on the next layout.
   */
  private int savedChildIndex = -1;
  private float savedOffsetPercent;
  private boolean fullyScrolled;
  private AppBarLayout.Behavior.DragCallback scrollCallback;
  /**
   * Holds the last nested-scroll target. It is weak so the behavior does not keep a detached view
   * alive, and a cleared reference blocks dragging.
   */
  private WeakReference<View> lastTouchedView;
  // Set when a fling was handled, so the following stop of the nested scroll does not snap
  private boolean pendingSnap;

  public SmoothAppBarBehavior(OffsetRangeProvider offsetRangeProvider) {
    this.offsetRangeProvider = offsetRangeProvider;
  }

  /**
   * Returns the first child whose vertical span contains the distance the bar has collapsed, or -1
   * if none does. A child whose bottom equals the next child's top matches first at that shared
   * edge.
   */
  private int findChildAtOffset(AppBarLayout ablt, int offset) {
    int count = ablt.getChildCount();
    for (int i = 0; i < count; ++i) {
      View child = ablt.getChildAt(i);
      if (child.getTop() <= -offset && child.getBottom() >= -offset) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Snaps only when the child under the current offset has both SCROLL and SNAP set. It then moves
   * to whichever child edge is nearer.
   */
  private void snapToChild(CoordinatorLayout ctl, AppBarLayout ablt) {
    final int offset = getTopBottomOffsetForScrollingSibling();
    int childIndex = findChildAtOffset(ablt, offset);
    if (childIndex >= 0) {
      View child = ablt.getChildAt(childIndex);
      int flags = ((AppBarLayout.LayoutParams) child.getLayoutParams()).getScrollFlags();
      if ((flags & (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
          | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP))
          == (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
          | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)) {
        // Offsets are negative when collapsed, so the child's top edge gives the expanded target
        // and its bottom edge gives the collapsed one.
        int scrollDown = -child.getTop();
        int scrollUp = -child.getBottom();

        if (childIndex == ablt.getChildCount() - 1) {
          scrollUp += ablt.getTopInset();
        }

        // A child that exits until collapsed stays at its minimum height, so the collapsed target
        // stops that far short of the bottom.
        if (hasFlag(flags, AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)) {
          scrollUp += ViewCompat.getMinimumHeight(child);
        } else if (hasFlag(flags, AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)) {
          final int seam = ViewCompat.getMinimumHeight(child) + scrollUp;
          if (offset < seam) {
            scrollDown = seam;
          } else {
            scrollUp = seam;
          }
        }

        // Picks the nearer edge. For top 0 and bottom 200, scrollDown is 0 and scrollUp is -200,
        // so an offset of -120 lies below the midpoint of -100 and snaps to -200, while -80 snaps
        // to 0.
        int finalOffset = offset < (scrollDown + scrollUp) / 2 ? scrollUp : scrollDown;

        animateToOffsetWithVelocity(
            ctl, ablt, MathUtils.clamp(finalOffset, -getClampedTotalScrollRange(ablt), 0), 0f);
        Log.d("SmoothBehavior", "snapToChild: newOffset " + finalOffset);
      }
    }
  }

  /**
   * Takes the duration from the fling speed when there is one. For example, 200 px at 2000 px/s
   * gives 3 * 100 = 300 ms. With no speed, 200 px on a 400 px bar gives (0.5 + 1) * 150 = 225 ms.
   */
  private void animateToOffsetWithVelocity(final CoordinatorLayout ctl, final AppBarLayout ablt,
      int destOffset, float velocityY) {
    final int offset = getTopBottomOffsetForScrollingSibling();
    final int distance = Math.abs(offset - destOffset);
    final int duration;
    velocityY = Math.abs(velocityY);
    if (velocityY > 0) {
      duration = 3 * Math.round(1000 * (distance / velocityY));
    } else {
      float distanceRatio = (float) distance / ablt.getHeight();
      duration = (int) ((distanceRatio + 1) * 150);
    }
    animateToOffset(ctl, ablt, destOffset, duration);
  }

  private void animateToOffset(final CoordinatorLayout ctl, final AppBarLayout ablt, int finalOffset,
      int duration) {
    int offset = getTopBottomOffsetForScrollingSibling();
    // When the bar is already at the target, any running animation is stopped so it cannot pull
    // the offset away again.
    if (offset == finalOffset) {
      if (offsetAnimator != null && offsetAnimator.isRunning()) {
        offsetAnimator.cancel();
      }
      return;
    }
    // The animator is created once and reused. Its listener captures the first ctl and ablt, so
    // later calls with other views would still update those first ones.
    if (offsetAnimator == null) {
      offsetAnimator = new ValueAnimator();
      offsetAnimator.setInterpolator(android.support.design.animation.AnimationUtils.DECELERATE_INTERPOLATOR);
      offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          setHeaderTopBottomOffset(ctl, ablt, (Integer) animation.getAnimatedValue());
        }
      });
    } else {
      offsetAnimator.cancel();
    }
    // Caps every animation at 600 ms, however slow the fling or long the distance.
    offsetAnimator.setDuration(Math.min(duration, 600));
    offsetAnimator.setIntValues(offset, finalOffset);
    offsetAnimator.start();
  }

  /**
   * Adds the provider's range to the given offset and floors the result at zero. The range can
   * only shrink the offset, never grow it. For example, 300 with a range of -100 gives 200, and
   * 300 with a range of +50 stays 300.
   */
  private int clampOffset(int offset) {
    return Math.max(0, Math.min(offset, offset + getScrollRange()));
  }

  /**
   * Without a provider the adjustment is zero, so each clamped range equals the app bar's own
   * range.
   */
  private int getScrollRange() {
    if (offsetRangeProvider != null) {
      return offsetRangeProvider.getPrimaryRange()
          + offsetRangeProvider.getExtraRange()
          - offsetRangeProvider.getSecondaryRange();
    } else {
      return 0;
    }
  }

  /**
   * Called on a touch-down so a running content fling does not keep moving the bar under the
   * user's finger.
   */
  private void stopNestedFlings(CoordinatorLayout ctl, final AppBarLayout ablt) {
    for (View view : ctl.getDependents(ablt)) {
      stopViewFling(view);
    }
  }

  private int getClampedTotalScrollRange(AppBarLayout ablt) {
    int range = ablt.getTotalScrollRange();
    return clampOffset(range);
  }

  private int getClampedUpPreScrollRange(AppBarLayout ablt) {
    int preScrollRange = ablt.getUpNestedPreScrollRange();
    return clampOffset(preScrollRange);
  }

  private int getClampedDownScrollRange(AppBarLayout ablt) {
    int scrollRange = ablt.getDownNestedScrollRange();
    return clampOffset(scrollRange);
  }

  private int getClampedDownPreScrollRange(AppBarLayout ablt) {
    int preScrollRange = ablt.getDownNestedPreScrollRange();
    return clampOffset(preScrollRange);
  }

  private static boolean hasFlag(int flags, int flag) {
    return (flags & flag) == flag;
  }

  /**
   * Walks the view tree depth-first and stops only RecyclerView scrolls. Other scrolling views are
   * visited but left alone.
   */
  private void stopViewFling(View view) {
    if (view instanceof RecyclerView) {
      final RecyclerView recyclerView = (RecyclerView) view;
      recyclerView.stopScroll();
      return;
    }
    if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      if (vg.getChildCount() > 0) {
        for (int i = 0; i < vg.getChildCount(); ++i) {
          stopViewFling(vg.getChildAt(i));
        }
      }
    }
  }

  /**
   * Views that are not ScrollingView count as scrolled to the top.
   */
  private boolean hasVerticalScrollOffset(View view) {
    return view instanceof ScrollingView && ((ScrollingView) view).computeVerticalScrollOffset() > 0;
  }

  @Override public void onRestoreInstanceState(CoordinatorLayout parent, AppBarLayout child,
      Parcelable state) {
    // Only a SavedState carries the child position. Any other state clears the saved index so
    // layout does not restore stale values.
    if (state instanceof SavedState) {
      SavedState ss = (SavedState) state;
      super.onRestoreInstanceState(parent, child, ss.getSuperState());
      savedChildIndex = ss.firstVisibleChildIndex;
      savedOffsetPercent = ss.firstVisibleChildPercentageShown;
      fullyScrolled = ss.firstVisibleChildAtMinimumHeight;
    } else {
      super.onRestoreInstanceState(parent, child, state);
      savedChildIndex = -1;
    }
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
      View target, int type) {
    // Skips the snap when onNestedFling already animated or flung the bar, since a snap would
    // cancel that motion.
    if (!pendingSnap) {
      snapToChild(coordinatorLayout, abl);
    }
    flinging = false;
    pendingSnap = false;
    // Remembering the target lets canDragView refuse drags while that content can still scroll up.
    lastTouchedView = new WeakReference<>(target);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
      int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    boolean flinging = false;
    // Negative unconsumed dy means the content hit its top while scrolling down, so the bar takes
    // the rest and expands. The flag then stops onNestedPreScroll from consuming until the next
    // nested scroll or stop.
    if (dyUnconsumed < 0) {
      scroll(coordinatorLayout, abl, dyUnconsumed, -getClampedDownScrollRange(abl), 0);
      flinging = true;
    }
    this.flinging = flinging;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
      View target, int dx, int dy, int[] consumed, int type) {
    if (dy != 0 && !flinging) {
      int min, max;
      // Scrolling down lets the bar move only within the down pre-scroll band at its collapsed
      // end. Scrolling up lets it collapse up to the up pre-scroll range.
      if (dy < 0) {
        min = -getClampedTotalScrollRange(appBarLayout);
        max = min + getClampedDownPreScrollRange(appBarLayout);
      } else {
        min = -getClampedUpPreScrollRange(appBarLayout);
        max = 0;
      }
      // Reports the consumed amount so the scrolling child scrolls only by what the bar did not
      // use.
      consumed[1] = scroll(coordinatorLayout, appBarLayout, dy, min, max);
    }
  }

  @Override boolean canDragView(AppBarLayout appBarLayout) {
    if (scrollCallback != null) {
      return scrollCallback.canDrag(appBarLayout);
    }
    // Dragging the bar needs the last target to still be shown and already at its top. A target
    // that has been collected blocks the drag.
    if (lastTouchedView != null) {
      final View view = lastTouchedView.get();
      return view != null && view.isShown() && !ViewCompat.canScrollVertically(view, -1);
    }
    return true;
  }

  @Override public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl,
      int layoutDirection) {
    boolean handled = super.onLayoutChild(parent, abl, layoutDirection);

    // Now let's handle the pending action
    final int pendingAction = abl.getPendingAction();
    if (pendingAction != 0) {

      final boolean animate = (pendingAction & AppBarLayout.PENDING_ACTION_ANIMATE_ENABLED) != 0;
      if ((pendingAction & AppBarLayout.PENDING_ACTION_COLLAPSED) != 0) {
        // Collapsing for a pending action stops at the up pre-scroll range, not the total range.
        int offset = -getClampedUpPreScrollRange(abl);
        if (animate) {
          animateToOffsetWithVelocity(parent, abl, offset, 0f);
        } else {
          setHeaderTopBottomOffset(parent, abl, offset);
        }
      } else if ((pendingAction & AppBarLayout.PENDING_ACTION_EXPANDED) != 0) {
        if (animate) {
          animateToOffsetWithVelocity(parent, abl, 0, 0f);
        } else {
          setHeaderTopBottomOffset(parent, abl, 0);
        }
      }
    } else if (savedChildIndex >= 0) {
      // If we have a saved child index, restore it
      final View child = abl.getChildAt(savedChildIndex);

      boolean useMinHeight = fullyScrolled;
      // Rebuilds the offset from the saved child. For example, a child with bottom 300, height 200
      // and fraction 0.75 gives -300 + 150 = -150.
      setTopAndBottomOffset(
          (useMinHeight ? -child.getBottom() + ViewCompat.getMinimumHeight(child) :
              -child.getBottom() + Math.round(child.getHeight() * savedOffsetPercent)));
    }

    // Finally reset any pending states
    abl.resetPendingAction();
    savedChildIndex = -1;

    // Clamps after any restore or pending action, because the children or the provider's range may
    // have changed since the state was saved.
    setTopAndBottomOffset(
        MathUtils.clamp(getTopAndBottomOffset(), -getClampedTotalScrollRange(abl), 0));

    // Make sure we dispatch the offset update
    abl.dispatchOffsetUpdates(getTopAndBottomOffset());

    return handled;
  }

  @Override public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
      MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      stopNestedFlings(parent, child);
    }
    return super.onInterceptTouchEvent(parent, child, ev);
  }

  @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
      View target, float velocityX, float velocityY, boolean consumed) {
    boolean stopAfterSnap = true;
    // When the content is at its top, the base fling covers the whole range. Its velocity is
    // negated because the bar's offset runs opposite to scroll direction.
    if (!hasVerticalScrollOffset(target)) {
      stopAfterSnap = fling(coordinatorLayout, abl,
          -getClampedTotalScrollRange(abl), 0, -velocityY);
    } else {
      int offset;
      // A downward fling (negative velocity) only expands the bar to the edge of the down
      // pre-scroll band, and only when it sits past that edge. Zero velocity takes the upward
      // branch.
      if (velocityY < 0) {
        offset = -getClampedTotalScrollRange(abl) + getClampedDownPreScrollRange(abl);
        if (getTopBottomOffsetForScrollingSibling() < offset) {
          animateToOffsetWithVelocity(coordinatorLayout, abl, offset, velocityY);
        } else {
          stopAfterSnap = false;
        }
      } else {
        offset = -getClampedUpPreScrollRange(abl);
        if (getTopBottomOffsetForScrollingSibling() > offset) {
          animateToOffsetWithVelocity(coordinatorLayout, abl, offset, velocityY);
        } else {
          stopAfterSnap = false;
        }
      }
    }
    // Returning and storing false lets the content keep the fling and lets the following stop
    // snap.
    this.pendingSnap = stopAfterSnap;
    return stopAfterSnap;
  }

  @Override public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
      View directTargetChild, View target, int nestedScrollAxes, int type) {
    // Starts only for vertical scrolls, when the bar has scrollable children and the parent's
    // height minus the target's height is no more than the bar's height.
    final boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        && child.hasScrollableChildren()
        && parent.getHeight() - directTargetChild.getHeight() <= child.getHeight();

    // Cancels a running snap or fling animation so the new scroll drives the offset instead.
    if (started && offsetAnimator != null) {
      offsetAnimator.cancel();
    }

    lastTouchedView = null;
    return started;
  }

  @Override int getMaxDragOffset(AppBarLayout abl) {
    return -getClampedDownScrollRange(abl);
  }

  @Override void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
    snapToChild(parent, layout);
  }

  @Override int getScrollRangeForDragFling(AppBarLayout abl) {
    return getClampedTotalScrollRange(abl);
  }

  /**
   * Saves the first child that spans offset zero. For example, at offset -150 a child with top 100
   * and bottom 300 shows 150 px, so its fraction is 0.75.
   */
  @Override public Parcelable onSaveInstanceState(CoordinatorLayout parent, AppBarLayout abl) {
    final Parcelable superState = super.onSaveInstanceState(parent, abl);
    final int offset = getTopAndBottomOffset();
    final int count = abl.getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = abl.getChildAt(i);
      final int visBottom = offset + child.getBottom();
      if (offset + child.getTop() <= 0 && visBottom >= 0) {
        final SavedState ss = new SavedState(superState);
        ss.firstVisibleChildIndex = i;
        ss.firstVisibleChildAtMinimumHeight = visBottom == ViewCompat.getMinimumHeight(child);
        ss.firstVisibleChildPercentageShown = visBottom / (float) child.getHeight();
        return ss;
      }
    }
    return superState;
  }

  public interface OffsetRangeProvider {
    int getPrimaryRange();

    int getSecondaryRange();

    int getExtraRange();
  }
}
