/*
 * Renders one ProfileCard as a horizontal row with an icon, title, data and status texts, an
 * action label and an optional right-hand icon. render sets each part's visibility from the card:
 * any text that is null or empty is hidden, the left icon is always shown, and the right icon
 * appears only when the card supplies a resource. Each setter turns its view back to VISIBLE, so a
 * part hidden for one card shows again when the row renders another card.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;
import belvario.carpool.ride.share.util.StringUtils;

public class SocialItemView extends LinearLayout {

    private View containerView;
    private AppCompatImageView iconView;
    private TextView titleView;
    private TextView dataView;
    private TextView statusView;
    private TextView actionView;
    private ImageView rightIconView;

    public SocialItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // There is no AttributeSet constructor, so full-width, wrap-height layout params are set
        // here in code.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // The row layout is inflated into this view itself, so the lookups below search this
        // view's children.
        View view = inflate(getContext(), R.layout.profile_social_item, this);
        containerView = view.findViewById(R.id.container);
        iconView = (AppCompatImageView) view.findViewById(R.id.icon);
        titleView = (TextView) view.findViewById(R.id.title);
        dataView = (TextView) view.findViewById(R.id.data);
        statusView = (TextView) view.findViewById(R.id.status);
        actionView = (TextView) view.findViewById(R.id.action);
        rightIconView = (ImageView) view.findViewById(R.id.right_icon);
    }

    public void render(ProfileCard card) {
        if (StringUtils.isNullOrEmpty(card.getTitle())) {
            hideTitle();
        } else {
            setTitle(card.getTitle());
        }
        if (StringUtils.isNullOrEmpty(card.getMessage())) {
            hideData();
        } else {
            setData(card.getMessage(), card.getTextColor());
        }
        if (StringUtils.isNullOrEmpty(card.getSubtitle())) {
            hideStatus();
        } else {
            setStatus(card.getSubtitle(), card.getBackgroundColor());
        }
        if (StringUtils.isNullOrEmpty(card.getButtonText())) {
            hideAction();
        } else {
            setAction(card.getButtonText());
        }
        // This runs on every render with no empty check, so the left icon is never hidden.
        setIcon(card.getTitleColor(), card.getPadding());

        Integer rightIcon = card.getIconRes();
        if (rightIcon != null) {
            setRightIcon(rightIcon);
        } else {
            hideRightIcon();
        }
    }

    public void hideContainer() {
        // Hides only the inner container; this row view stays in its parent.
        containerView.setVisibility(GONE);
    }

    public void showContainer() {
        containerView.setVisibility(VISIBLE);
    }

    public void hideData() {
        dataView.setVisibility(GONE);
    }

    public void hideStatus() {
        statusView.setVisibility(GONE);
    }

    public void hideRightIcon() {
        rightIconView.setVisibility(GONE);
    }

    public void hideAction() {
        actionView.setVisibility(GONE);
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    @SuppressLint("RestrictedApi")
    public void setIcon(int iconRes, int tintColorRes) {
        iconView.setImageResource(iconRes);
        // The resolved colour tints the icon's background rather than its image; the method uses
        // the support tint API, hence the lint suppression.
        iconView.setSupportBackgroundTintList(ColorStateList
                .valueOf(ContextCompat.getColor(iconView.getContext(), tintColorRes)));
        iconView.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setAction(String action) {
        actionView.setText(action);
        actionView.setVisibility(VISIBLE);
    }

    public void setRightIcon(int iconRes) {
        rightIconView.setImageResource(iconRes);
        rightIconView.setVisibility(VISIBLE);
    }

    public void setData(String data, int textColorRes) {
        dataView.setText(data);
        // textColorRes is a colour resource id, resolved to a colour value before use.
        dataView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        dataView.setVisibility(VISIBLE);
    }

    public void setStatus(String status, int textColorRes) {
        statusView.setText(status);
        statusView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        statusView.setVisibility(VISIBLE);
    }

    public void setClickListener(final ItemClickListener listener) {
        // Taps anywhere on the whole row, not only on the container, report onItemClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick();
            }
        });
        // This replaces any listener set earlier through setRightIconClickListener, and that
        // method replaces this one; whichever runs last decides what a right-icon tap does.
        rightIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightIconClick();
            }
        });
    }

    public void setRightIconClickListener(OnClickListener listener) {
        rightIconView.setOnClickListener(listener);
    }

    public interface ItemClickListener {
        void onItemClick();

        void onRightIconClick();
    }
}
