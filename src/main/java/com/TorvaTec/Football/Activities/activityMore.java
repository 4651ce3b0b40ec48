/*
 * Shows the "more" menu and handles taps on its rows with one shared click handler. onCreate sets
 * the layout and makes the go-pro row and its separator line visible. It hides the import-settings
 * row and makes this activity the listener for the remaining rows. onClick records an analytics
 * event, then picks an action by the tapped view's id. Depending on the id, it opens a store or
 * web page, offers a mail chooser, starts the import screen or writes a database dump.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorvaTec.Football.R;
import com.TorvaTec.Football.Common.AnalyticsTracker;
import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;

public class activityMore extends Activity implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        // Tracking runs before the switch, so every tap is recorded, even one whose id matches no
        // case; 1 and 0.0F are passed as given.
        AnalyticsTracker.trackEvent(1, 0.0F);

        // An id not listed below falls through the switch, and the tap does nothing beyond the
        // tracking call.
        switch(v.getId())
        {
            case R.id.more_goPro:
            {
                // Opens the URL in whatever app handles ACTION_VIEW for it; startActivity throws
                // ActivityNotFoundException if no app does.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.TorvaTec.Football.Pro"));
                startActivity(myIntent);
                break;
            }
            case R.id.more_submitReview:
            {
                Intent myIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.TorvaTec.Football"));
                startActivity(myIntent2);
                break;
            }
            case R.id.more_submitFeatureRequest:
            {
                // The recipient and subject are prefilled and the body is left empty; the chooser
                // lets the user pick which app sends it.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("plain/text");
                sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@app-developer.example" });
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Game Day Monitor Feature Request");
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                break;
            }
            case R.id.more_contactDeveloper:
            {
                // Same mail intent as the feature request row; only the subject differs.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("plain/text");
                sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@app-developer.example" });
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Game Day Monitor Question/Problem/Comment");
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                break;
            }
            case R.id.more_releasenotes:
            {
                Intent myIntent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.football-app.example/releasenotes.html"));
                startActivity(myIntent3);
                break;
            }
            case R.id.more_twitter:
            {
                Intent myIntent4 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example_account"));
                startActivity(myIntent4);
                break;
            }
            case R.id.more_makeDonation:
            {
                Intent myIntent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.football-app.example/donate.html"));
                startActivity(myIntent5);
                break;
            }
            case R.id.more_importSettings:
            {
                // Goes through the generated builder, so the import screen's threading and view
                // binding apply.
                activityImportSettings_.intentFor(this).start();
                break;
            }
            case R.id.more_dumpDatabase:
            {
                // Writes every table's rows to a text file; onCreate sets this row's listener.
                DatabaseFiles.dumpDatabase();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_more);
        // initActivity is given the sensor orientation; its return value is not used here.
        AppUtils.initActivity(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Each lookup is cast and used at once, so every id must exist in main_more with that view
        // type, or onCreate throws.
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.more_submitReview);
        layout.setOnClickListener(this);

        layout = (RelativeLayout)findViewById(R.id.more_submitFeatureRequest);
        layout.setOnClickListener(this);

        layout = (RelativeLayout)findViewById(R.id.more_contactDeveloper);
        layout.setOnClickListener(this);

        // The go-pro row and its separator line are forced visible whatever the layout declares.
        layout = (RelativeLayout)findViewById(R.id.more_goPro);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(this);

        LinearLayout l_layout = (LinearLayout)findViewById(R.id.more_goPro_line);
        l_layout.setVisibility(View.VISIBLE);

        layout = (RelativeLayout)findViewById(R.id.more_makeDonation);
        layout.setOnClickListener(this);

        layout = (RelativeLayout)findViewById(R.id.more_releasenotes);
        layout.setOnClickListener(this);

        layout = (RelativeLayout)findViewById(R.id.more_twitter);
        layout.setOnClickListener(this);

        // The import-settings row is hidden, and no listener is attached to it here.
        layout = (RelativeLayout)findViewById(R.id.more_importSettings);
        layout.setVisibility(View.GONE);

        // The dump entry is a TextView, unlike the RelativeLayout rows above, so its cast differs.
        TextView textView = (TextView)findViewById(R.id.more_dumpDatabase);
        textView.setOnClickListener(this);
    }
}
