/*
 * Horizontal navigation bar that builds one clickable item view per entry of a menu resource.
 * Icons and titles are tinted with state lists in which the selected state takes the theme's
 * colorPrimary. Item clicks go to an optional listener. If there is no listener or it returns
 * false, the bar highlights the clicked item itself. Colors come from the styleable attributes at
 * indexes 0 and 1, or else are derived from the theme's textColorSecondary.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class BottomNavigationBar extends LinearLayout {

  /**
   * Uses state_selected so the colors follow View.setSelected, which setSelectedState drives.
   */
  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_selected};
  /**
   * A negated attribute matches views whose enabled state is false.
   */
  private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};

  private final ColorStateList iconTint;
  private final ColorStateList titleColor;

  private ActionSelectedListener actionSelectedListener;

  private class ItemClickListener implements OnClickListener {
    @Override public void onClick(View view) {
      onItemClicked(view.getId());
    }
  }

  public BottomNavigationBar(Context context) {
    this(context, null);
  }

  public BottomNavigationBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @SuppressLint("RestrictedApi")
  public BottomNavigationBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(HORIZONTAL);

    // Index 0 supplies the title color and index 1 the icon tint; each falls back to a
    // theme-derived list when absent.
    TintTypedArray a =
        TintTypedArray.obtainStyledAttributes(context, attrs,
            R.styleable.BottomNavigationBar, defStyle, 0);

    if (a.hasValue(0)) {
      titleColor = a.getColorStateList(0);
    } else {
      titleColor = resolveColorStateList(android.R.attr.textColorSecondary);
    }

    if (a.hasValue(1)) {
      iconTint = a.getColorStateList(1);
    } else {
      iconTint = resolveColorStateList(android.R.attr.textColorSecondary);
    }
    // Both colors are read before recycling; populateMenu must run after this because addItemView
    // and tintIcon read titleColor and iconTint.
    a.recycle();

    populateMenu();
  }

  private void addItemView(LayoutInflater inflater, MenuItem item) {
    // Inflated without attaching, then added explicitly at the end, so each item becomes a direct
    // child of the bar.
    View itemView = inflater.inflate(R.layout.bottom_navigation_item, this, false);
    Drawable originalDrawable = item.getIcon();
    Drawable tintedDrawable = tintIcon(originalDrawable);

    ((ImageView) itemView.findViewById(R.id.icon)).setImageDrawable(tintedDrawable);
    ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
    ((TextView) itemView.findViewById(R.id.title)).setTextColor(titleColor);

    // The menu item id becomes the view id, which is how clicks and setSelectedState map views
    // back to menu entries.
    itemView.setId(item.getItemId());

    itemView.setOnClickListener(new ItemClickListener());

    addView(itemView);
  }

  private void populateMenu() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    Menu menu = inflateMenu();
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      addItemView(inflater, item);
    }
  }

  private Menu inflateMenu() {
    // The PopupMenu is never shown; it only supplies an empty Menu and a MenuInflater for the menu
    // resource.
    PopupMenu popupMenu = new PopupMenu(getContext(), null);
    Menu menu = popupMenu.getMenu();
    popupMenu.getMenuInflater().inflate(R.menu.bottom_navigation, menu);
    return menu;
  }

  private void setViewSelected(View view, boolean selected) {
    view.setSelected(selected);
  }

  private void onItemClicked(int id) {
    boolean handled = false;
    if (actionSelectedListener != null) {
      // A listener returning true has handled the action itself, so the highlight is left
      // unchanged.
      handled = actionSelectedListener.onActionSelected(id);
    }
    if (!handled) {
      setSelectedState(id);
    }
  }

  /**
   * Builds a three-state list checked in order, first match wins: a disabled view gets the base
   * list's disabled color, a selected one gets colorPrimary, and anything else gets the base
   * default. Returns null if either theme attribute does not resolve.
   */
  private ColorStateList resolveColorStateList(int attr) {
    TypedValue value = new TypedValue();
    if (!getContext().getTheme().resolveAttribute(attr, value, true)) {
      return null;
    }

    ColorStateList baseColorStateList =
        AppCompatResources.getColorStateList(getContext(), value.resourceId);

    // The same TypedValue is reused; the base list was already read from its resourceId before it
    // is overwritten.
    if (!getContext().getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
      return null;
    }
    int colorPrimary = value.data;
    int defaultColor = baseColorStateList.getDefaultColor();
    return new ColorStateList(new int[][] {
        DISABLED_STATE_SET,
        CHECKED_STATE_SET,
        EMPTY_STATE_SET
    }, new int[] {
        baseColorStateList.getColorForState(DISABLED_STATE_SET, defaultColor),
        colorPrimary,
        defaultColor
    });
  }

  private void setSelectedState(int id) {
    // Selects each child whose id matches and clears all others; an unknown id leaves every item
    // deselected.
    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      if (view.getId() == id) {
        setViewSelected(view, true);
      } else {
        setViewSelected(view, false);
      }
    }
    invalidate();
  }

  private Drawable tintIcon(Drawable originalDrawable) {
    Drawable drawable = originalDrawable;
    if (drawable != null) {
      Drawable.ConstantState state = drawable.getConstantState();
      if (state != null) {
        // Works on a fresh copy from the ConstantState so the menu's own drawable is not altered;
        // mutate then keeps the tint from spreading to drawables sharing state. A null icon is
        // returned unchanged.
        drawable = state.newDrawable();
      }
      drawable = DrawableCompat.wrap(drawable).mutate();
      DrawableCompat.setTintList(drawable, iconTint);
    }
    return drawable;
  }

  public void setItemLabel(int index, String label) {
    // Out-of-range indexes are ignored; a null label hides the label view instead of showing empty
    // text.
    if (index < 0 || index >= getChildCount()) return;
    TextView labelView = (TextView) getChildAt(index).findViewById(R.id.label);
    labelView.setVisibility(label == null ? GONE : VISIBLE);
    labelView.setText(label);
  }

  public void setOnActionSelectedListener(
      ActionSelectedListener actionSelectedListener) {
    this.actionSelectedListener = actionSelectedListener;
  }

  public void setSelectedStatePosition(int index) {
    // The index is a child position, which follows the menu's item order.
    View child = getChildAt(index);
    setSelectedState(child.getId());
  }

  public interface ActionSelectedListener {
    boolean onActionSelected(int id);
  }
}
