/*
 * Shows a player statistics list with three spinners for stat type, sort order and season.
 * onCreate builds the list adapter, then fills the sort spinner from that adapter's options for
 * the selected index. It then fills the type spinner and an eleven-year season spinner, and loads
 * an ad. onResume sets loading and starts StatisticsLoadTask. The ad view is paused, resumed and
 * destroyed along with the activity. The spinner listeners and the load task receive this activity
 * as their argument.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.TorvaTec.Football.R;
import com.TorvaTec.Football.Common.AdLoader;
import com.TorvaTec.Football.Common.AppUtils;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class activityStatistics extends Activity
{
    ProgressDialog progressDialog;
    StatisticsAdapter statsAdapter;
    /**
     * Selects which entry of statsAdapter.sortOptions populateSortSpinner uses; it starts at 0.
     */
    int selectedIndex = 0;
    int currentYear = AppUtils.currentYear;
    /**
     * Sort spinner position selected each time the spinner is refilled; with 3, the fourth option
     * starts selected.
     */
    int defaultSort = 3;
    boolean loading = false;
    boolean pending = false;
    boolean refreshing = false;
    boolean paused = false;
    int orientation = 0;
    AdView adView;
    TextView header;

    private Spinner sortSpinner;

    /**
     * Each call builds a new adapter from the option array for selectedIndex, replaces the
     * spinner's listener and resets the selection to defaultSort.
     */
    final void populateSortSpinner()
    {
        ArrayList<String> sortOptions = new ArrayList<String>();

        // statsAdapter must already exist, which is why onCreate creates it before calling this
        // method.
        String[] options = statsAdapter.sortOptions.get(selectedIndex);

        for(String option: options)
            sortOptions.add(option);

        sortSpinner = (Spinner)findViewById(R.id.statistics_sort);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, sortOptions);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortSpinner.setAdapter(dataAdapter);
        sortSpinner.setSelection(defaultSort);
        sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics);

        // The orientation returned here decides whether the landscape-only header view is looked
        // up.
        orientation = AppUtils.initActivity(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // header is assigned only in landscape; in any other orientation it stays null.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            header = (TextView)findViewById(R.id.stats_statHeader);
        }

        ListView listView = (ListView)findViewById(R.id.statistics_playerlist);

        statsAdapter = new StatisticsAdapter(this);

        listView.setAdapter(statsAdapter);

        registerForContextMenu(listView);

        populateSortSpinner();

        ArrayList<String> types = new ArrayList<String>();

        types.add("Passing");
        types.add("Rushing");
        types.add("Receiving");
        types.add("Kicking");

        Spinner spinner = (Spinner)findViewById(R.id.statistics_stattype);

        // Spinner adapter
        ArrayAdapter<String> dataAdapter =  new ArrayAdapter<String>(this, R.layout.spinner, types);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new StatTypeSelectedListener(this));

        ArrayList<String> years = new ArrayList<String>();
        int yearDec = AppUtils.currentYear;

        // If currentYear is Y, the list holds Y down to Y-10: eleven entries, newest first.
        while(yearDec >= (AppUtils.currentYear-10))
        {
            years.add(String.valueOf(yearDec));
            --yearDec;
        }

        spinner = (Spinner)findViewById(R.id.statistics_year);

        // Spinner adapter
        dataAdapter =  new ArrayAdapter<String>(this, R.layout.spinner, years);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new YearSelectedListener(this));

        // The null checks in the lifecycle methods below let them cope if no ad view is returned
        // here.
        adView = AdLoader.load(this);
    }

    @Override
    protected void onDestroy()
    {
        if(adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the activity, and the key event still goes on to super.
        if((keyCode == KeyEvent.KEYCODE_BACK))
        {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        if(adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(adView != null)
            adView.resume();

        // loading is set before the task starts, and this runs on every resume, so the statistics
        // are reloaded each time the screen returns.
        loading = true;
        new StatisticsLoadTask(this).execute("");
    }
}
