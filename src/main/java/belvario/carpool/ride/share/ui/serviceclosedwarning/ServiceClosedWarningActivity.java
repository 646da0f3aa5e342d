/*
 * Shows a warning screen with three actions. Continue returns RESULT_OK to the caller and closes.
 * The redirect button opens an external link through ACTION_VIEW and closes. More info opens an
 * in-app web view and keeps this screen underneath it. The toolbar's up button, shown as a clear
 * icon, closes the screen.
 */
package belvario.carpool.ride.share.ui.serviceclosedwarning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

public class ServiceClosedWarningActivity extends BaseActivity {

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setDisplayOptions replaces every display option with only home-as-up, so the other
        // options are cleared. getSupportActionBar() returns the toolbar only because
        // setSupportActionBar ran first.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_closed_warning);
        // This must follow setContentView, because setupToolbar looks up the toolbar view inside
        // the inflated layout.
        setupToolbar();

        findViewById(R.id.service_closed_continue_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this path sets RESULT_OK, so a caller waiting for a result can tell
                        // that the user chose to continue.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

        findViewById(R.id.service_closed_go_to_blabla_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://redirect.example/n281984766"));
                        startActivity(intent);
                        // The activity finishes without calling setResult, so the caller receives
                        // the default RESULT_CANCELED, the same as for the up button.
                        finish();
                    }
                });

        findViewById(R.id.service_closed_more_info_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The web view gets a fixed URL, an empty second argument and a localized
                        // title.
                        Bundle arguments =
                                WebViewActivity.createArguments("https://carpool.example/blablacar?apps=1",
                                        "",
                                        getString(R.string.belvario_and_blablacar_web_title));
                        Intent intent = new Intent(ServiceClosedWarningActivity.this,
                                WebViewActivity.class);
                        intent.putExtras(arguments);
                        // finish() is not called here, so leaving the web view returns the user to
                        // this warning.
                        startActivity(intent);
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
