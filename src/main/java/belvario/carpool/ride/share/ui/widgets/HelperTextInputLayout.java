/*
 * Keeps helper text and error text mutually exclusive: enabling one turns the other off, and
 * turning the error off brings back the stored helper text. The helper TextView is created on
 * demand, added as an extra child below the EditText and faded in or out over 200ms. Text and
 * colours come from the two-argument constructor's attributes. They first show when the EditText
 * child is added, which is also when the counter watcher is attached.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

/**
 * {@link TextInputLayout} that shows a helper text below the field and enables the counter
 * once the text gets close to the maximum length.
 */
public class HelperTextInputLayout extends TextInputLayout {

    /**
     * Shared by all instances for the helper fade animations.
     */
    static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    private boolean helperTextEnabled = false;
    private TextView helperTextView;
    private CharSequence helperText;
    private ColorStateList helperTextColors;
    /**
     * Tracked locally so that repeated calls with the same value return early without touching the
     * helper view.
     */
    private boolean errorEnabled = false;
    private int helperTextAppearance = R.style.HelperTextAppearance;

    public HelperTextInputLayout(Context context) {
        super(context);
    }

    public HelperTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 of the styleable is read as the helper colours and index 0 as the helper text.
        // The one-argument constructor reads neither, so the helper text stays null.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0);
        try {
            helperTextColors = a.getColorStateList(1);
            helperText = a.getText(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * The counter turns on at 90% of the maximum: with a maximum of 50 it appears at 45 characters
     * and goes away again below that.
     */
    private void updateCounterState(CharSequence text) {
        setCounterEnabled(text.length() >= getCounterMaxLength() * 0.9);
    }

    private void setupEditText(EditText editText) {
        // onTextChanged fires for typing and for setText, so the counter follows every change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCounterState(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Recomputes the counter from the current text without waiting for an edit; an EditText must
     * already be attached.
     */
    public void updateCounterFromEditText() {
        updateCounterState(getEditText().getText().toString());
    }

    /**
     * Helper text from attributes can only show once the EditText exists, because the helper view
     * copies its padding. The helper TextView added later passes through here too, but it is not
     * an EditText, so it gets no watcher.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            if (!TextUtils.isEmpty(helperText)) {
                setHelperText(helperText);
            }
            setupEditText((EditText) child);
        }
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) {
            return;
        }

        errorEnabled = enabled;
        // The helper view is removed before the error is enabled, so the two never share the space
        // below the field.
        if (errorEnabled && helperTextEnabled) {
            setHelperTextEnabled(false);
        }
        super.setErrorEnabled(enabled);
        // When the error goes away, any stored helper text returns, and setHelperText re-creates
        // the helper view.
        if (!enabled && !TextUtils.isEmpty(helperText)) {
            setHelperText(helperText);
        }
    }

    /**
     * The text is stored even when empty or when no helper view exists yet, so it can be restored
     * after an error clears. Empty text with no helper view returns at once, without the
     * accessibility event.
     */
    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
        if (!helperTextEnabled) {
            if (TextUtils.isEmpty(helperText)) {
                return;
            }
            setHelperTextEnabled(true);
        }

        if (!TextUtils.isEmpty(helperText)) {
            helperTextView.setText(helperText);
            if (helperTextView.getVisibility() != VISIBLE) {
                helperTextView.setVisibility(VISIBLE);
                // Fades in only when the view was hidden; new text on a visible view appears
                // without animation.
                ViewCompat.setAlpha(helperTextView, 0f);
                ViewCompat.animate(helperTextView).alpha(1f).setDuration(200).setInterpolator(interpolator).setListener(null).start();
            }
        } else {
            if (helperTextView.getVisibility() == VISIBLE) {
                // Hiding waits for the fade-out to end, then clears the text and leaves the view
                // INVISIBLE so it keeps its space.
                ViewCompat.animate(helperTextView).alpha(0f)
                        .setDuration(200).setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                helperTextView.setText(null);
                                helperTextView.setVisibility(INVISIBLE);
                            }
                        }).start();
            }
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Enabling needs an attached EditText, whose start, end and bottom padding are copied to the
     * helper view so the texts line up.
     */
    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextEnabled == enabled) {
            return;
        }

        if (enabled && errorEnabled) {
            setErrorEnabled(false);
        }
        // setErrorEnabled(false) may already have enabled the helper text through setHelperText
        if (helperTextEnabled != enabled) {
            if (enabled) {
                helperTextView = new TextView(getContext());
                helperTextView.setTextAppearance(getContext(), helperTextAppearance);
                if (helperTextColors != null) {
                    helperTextView.setTextColor(helperTextColors);
                }
                helperTextView.setVisibility(INVISIBLE);
                // Goes through the overridden addView, which attaches no watcher to non-EditText
                // children.
                addView(helperTextView);
                if (helperTextView != null) {
                    ViewCompat.setPaddingRelative(helperTextView, ViewCompat.getPaddingStart(getEditText()), 0,
                            ViewCompat.getPaddingEnd(getEditText()), getEditText().getPaddingBottom());
                }
            } else {
                // Disabling removes and drops the view, but helperText itself is kept.
                removeView(helperTextView);
                helperTextView = null;
            }
            helperTextEnabled = enabled;
        }
    }
}
