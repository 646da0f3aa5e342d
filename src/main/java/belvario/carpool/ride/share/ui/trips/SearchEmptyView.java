/*
 * Empty-search panel that reads a title and a subscribable flag from XML attributes, inflates its
 * layout and hands visibility decisions to EmptySearchPresenterImpl. An owner sets an
 * EmptySearchActions listener and feeds data through setEmptySearchData. The presenter then calls
 * back the view methods here to show or hide the arrows, subscribe and unsubscribe sections. Taps
 * on the arrows and buttons are relayed to the listener if one is set.
 */
package belvario.carpool.ride.share.ui.trips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchViewModel;

public class SearchEmptyView extends LinearLayout implements EmptySearchPresenter.EmptySearchView {

    /**
     * Title string resource read from attributes; it stays 0 when the attribute is absent.
     */
    private int titleRes;

    /**
     * Read once during initView and passed to the presenter, which uses it to decide whether the
     * panel may hide itself.
     */
    private boolean subscribable;

    //Views
    private View arrowsLayout;
    private View subscribeLayout;
    private View unSubscribeLayout;
    private TextView subscribeLabel;
    private TextView unSubscribeLabel;
    private View subscribeButton;
    private View unSubscribeButton;
    private SearchArrowsView arrowsView;
    private TextView titleLabel;

    //Other
    private EmptySearchActions actionsListener;
    /**
     * Created at the end of initView, after every view reference is set, since binding calls
     * straight back into them.
     */
    private EmptySearchPresenter presenter;

    /**
     * Callbacks for the four taps the panel relays; the owner decides what each one does.
     */
    public interface EmptySearchActions {

        void onPrevClick();

        void onNextClick();

        void onSubscribeClick();

        void onUnSubscribeClick();
    }

    public SearchEmptyView(Context context) {
        super(context);
        initView(null, 0);
    }

    public SearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public SearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public SearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs, defStyleAttr);
    }

    /**
     * Each handler reads actionsListener at tap time, not at setup, so an owner may set or replace
     * it after construction. Taps before that are dropped.
     */
    private void setupClickListeners() {
        arrowsView.setPrevClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsListener != null) {
                    actionsListener.onPrevClick();
                }
            }
        });
        arrowsView.setNextClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsListener != null) {
                    actionsListener.onNextClick();
                }
            }
        });
        subscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsListener != null) {
                    actionsListener.onSubscribeClick();
                }
            }
        });
        unSubscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsListener != null) {
                    actionsListener.onUnSubscribeClick();
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void readAttributes(AttributeSet attrs, int defStyle) {
        // index 1 holds the title resource, index 0 the subscribable flag
        final TintTypedArray typedArray = TintTypedArray
                .obtainStyledAttributes(getContext(), attrs, R.styleable.SearchEmptyView, defStyle, 0);
        // The hasValue guards keep the field defaults when an attribute is set neither in XML nor
        // in the style.
        if (typedArray.hasValue(1)) {
            titleRes = typedArray.getResourceId(1, -1);
        }
        if (typedArray.hasValue(0)) {
            subscribable = typedArray.getBoolean(0, false);
        }
        // Returns the styled attribute array to the framework pool, so it must not be read after
        // this.
        typedArray.recycle();
    }

    /**
     * Order matters here. Attributes are read before inflation so the title and the subscribable
     * flag are ready when the title is set and the presenter is built. Listeners need the button
     * and arrow references, so they are attached after the lookups.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        readAttributes(attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.search_empty_view, this);
        arrowsLayout = findViewById(R.id.arrows_layout);
        subscribeLayout = findViewById(R.id.subscribe_layout);
        unSubscribeLayout = findViewById(R.id.un_subscribe_layout);
        titleLabel = (TextView) findViewById(R.id.title_label);
        // The cast expects the layout to place a SearchArrowsView under this id.
        arrowsView = (SearchArrowsView) findViewById(R.id.arrows_view);
        subscribeLabel = (TextView) findViewById(R.id.subscribe_label);
        unSubscribeLabel = (TextView) findViewById(R.id.un_subscribe_label);
        subscribeButton = findViewById(R.id.subscribe_btn);
        unSubscribeButton = findViewById(R.id.un_subscribe_btn);
        setupClickListeners();
        titleLabel.setText(titleRes);
        presenter = new EmptySearchPresenterImpl(this, subscribable);
    }

    @Override
    public void setArrowDates(long prevSearchDate, long nextSearchDate) {
        // Forwards to the nested arrows widget, which hides either side whose date is
        // Long.MIN_VALUE.
        arrowsView.setDates(prevSearchDate, nextSearchDate);
    }

    @Override
    public void showSubscribeText() {
        subscribeLabel.setText(R.string.empty_search_subscribe);
    }

    @Override
    public void showSubscribeCapitalText() {
        subscribeLabel.setText(R.string.empty_search_subscribe_capital);
    }

    @Override
    public void showAlreadySubscribedText() {
        unSubscribeLabel.setText(R.string.empty_search_already_subscribed);
    }

    @Override
    public void setArrowsVisible(boolean visible) {
        arrowsLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSubscribeVisible(boolean visible) {
        subscribeLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setUnSubscribeVisible(boolean visible) {
        unSubscribeLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setViewVisible(boolean visible) {
        // Hides the whole panel, not just one section; GONE also removes it from the parent's
        // layout.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setActionsClickListener(EmptySearchActions actionsClickListener) {
        // May be null; the click handlers then ignore taps.
        this.actionsListener = actionsClickListener;
    }

    /**
     * Call whenever the search result changes; each call recomputes every section from this model
     * alone.
     */
    public void setEmptySearchData(EmptySearchViewModel viewModel) {
        presenter.bindData(viewModel);
    }
}
