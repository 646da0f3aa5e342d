/*
 * Fragment holding the WebView. onCreate injects the presenter from the component that the host
 * activity exposes through Provider, so that activity must implement Provider. onCreateView wires
 * the toolbar, back key, WebViewClient and settings, onStart asks the presenter to load, and the
 * presenter then drives the view methods. Finishing reports a result code to the parent fragment,
 * or else to an activity implementing ActivityResultListener.
 */
package belvario.carpool.ride.share.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.di.webview.WebViewInjector;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;

public class WebViewFragment extends BaseFragment implements WebViewContract.WebViewFragmentView {
  private ProgressBar progressBar;
  private WebView webView;
  private View view;
  private Toolbar toolbar;

  private WebViewInjector webComponent;

  /**
   * Package-visible so WebViewFragmentInjector can assign it; usable only after onCreate.
   */
  WebViewContract presenter;

  public static WebViewFragment newInstance() {
    return new WebViewFragment();
  }

  private void setupToolbar(final View view) {
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
  }

  public static WebViewFragment newInstanceWithArgs(Bundle arguments, RouterProvider destination) {
    final WebViewFragment fragment = new WebViewFragment();
    fragment.setArguments(FragmentArgs.withRouter(arguments, destination));
    return fragment;
  }

  /**
   * Sends the target request code and an empty Intent. If there is no parent fragment and the
   * activity is not an ActivityResultListener, the result is dropped.
   */
  private void finishWithResult(final int resultCode) {
    final Fragment parentFragment = getParentFragment();
    if (parentFragment == null) {
      if (getActivity() instanceof ActivityResultListener)
        ((ActivityResultListener) getActivity()).onActivityResult2(getTargetRequestCode(),
            resultCode,
            new Intent());
    } else
      parentFragment.onActivityResult(getTargetRequestCode(), resultCode, new Intent());
  }

  @Override
  public void finishOk() {
    finishWithResult(Activity.RESULT_OK);
  }

  @Override
  public void finishCanceled() {
    finishWithResult(Activity.RESULT_CANCELED);
  }

  @Override
  public void showWebView() {
    // Records the history state each time the page is shown. The presenter reads it to choose
    // between WebView history and leaving the screen.
    presenter.setCanGoBack(webView.canGoBack());
    webView.setVisibility(View.VISIBLE);
    // Focuses the root view, which carries the back key listener.
    view.requestFocus();
  }

  @Override
  public void hideWebView() {
    // INVISIBLE keeps the WebView in the layout, unlike the progress bar, which is hidden with
    // GONE.
    webView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void goBackInWebView() {
    webView.goBack();
  }

  @Override
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showToast(String message){
    // The application context keeps the toast independent of this fragment's lifecycle.
    Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void setToolbarTitle(final String title) {
    toolbar.setTitle(title);
  }

  @Override
  public void loadUrl(final String uri) {
    webView.loadUrl(uri);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateView, which reads both webComponent and presenter.
    webComponent = ((WebViewComponent) ((Provider) getActivity()).get()).getInjectorBuilder()
                                                                       .setWebView(this)
                                                                       .build();
    webComponent.inject(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.web_view_fragment, container, false);
    // Needed for the fragment to receive onOptionsItemSelected for the home arrow.
    setHasOptionsMenu(true);
    setupToolbar(view);
    view.setFocusableInTouchMode(true);
    view.requestFocus();
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only the key release is forwarded and consumed; the press and all other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
          presenter.onBackPressed();
          return true;
        }
        return false;
      }
    });
    webView = (WebView) view.findViewById(R.id.web_view);
    webView.setWebViewClient(webComponent.getWebViewClient());
    webView.setWebChromeClient(new WebChromeClient());
    // JavaScript and DOM storage are turned on for every page this fragment loads.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_view);
    // Sets the title only after setupToolbar has created the toolbar that setToolbarTitle writes
    // to.
    presenter.showTitle();
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      presenter.onUpPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Loading restarts on every onStart, so returning to the fragment reloads the URL.
    presenter.startLoading();
  }
}
