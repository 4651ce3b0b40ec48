/*
 * Binds the main menu and moves the base class's work onto the right threads. After onCreate sets
 * the main layout, onViewChanged stores two button fields, attaches a click listener to each menu
 * entry and calls initViews last. showMessage, showStatus, refreshView, refreshUI and updateState
 * are posted to a main-thread handler, and scheduleRefresh is posted there with a 500 ms delay.
 * loadDataFromServer and loadSettings go to a background executor. The super* methods let the task
 * classes run the base versions.
 */
package com.TorvaTec.Football.Activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.TorvaTec.Football.R;
import com.TorvaTec.Football.Common.GameScore;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class activityMain_
    extends MainActivityBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so everything posted here runs on the UI thread, even when the
     * call comes from a background task.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            // The button fields are assigned without a null check, so a missing id leaves the
            // field null instead of failing here.
            View view = hasViews.internalFindViewById(R.id.main_scores_and_standings);
            scoresButton = (Button) view;
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_more_news);
            moreNewsButton = (Button) view;
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_injuryreport);
            if (view!= null) {
                view.setOnClickListener(new InjuryReportListener(this));
            }
        }
        {
            // This entry uses an inline listener that calls openStandings directly, not a separate
            // listener class.
            View view = hasViews.internalFindViewById(R.id.main_standings);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        openStandings();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_CheckFantasyScores);
            if (view!= null) {
                view.setOnClickListener(new FantasyScoresListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_playerprojections);
            if (view!= null) {
                view.setOnClickListener(new ProjectionsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_depth_chart);
            if (view!= null) {
                view.setOnClickListener(new DepthChartListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_Draft);
            if (view!= null) {
                view.setOnClickListener(new DraftListener(this));
            }
        }
        {
            // This is the same view stored in scoresButton above; its click listener is attached
            // here.
            View view = hasViews.internalFindViewById(R.id.main_scores_and_standings);
            if (view!= null) {
                view.setOnClickListener(new StandingsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_statistics);
            if (view!= null) {
                view.setOnClickListener(new StatisticsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_FantasyNews);
            if (view!= null) {
                view.setOnClickListener(new FantasyNewsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_notifications);
            if (view!= null) {
                view.setOnClickListener(new NotificationsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_ManageFantasyTeams);
            if (view!= null) {
                view.setOnClickListener(new ManageTeamsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_more_news);
            if (view!= null) {
                view.setOnClickListener(new MoreNewsListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.main_more);
            if (view!= null) {
                view.setOnClickListener(new MoreListener(this));
            }
        }
        // Called after all fields and listeners are bound, so initViews can rely on scoresButton
        // and moreNewsButton already being set.
        initViews();
    }

    @Override
    public void scheduleRefresh(final GameScore previousScore, final GameScore currentScore) {
        // ScheduleRefreshTask runs on the main thread about 500 ms later and receives both scores
        // unchanged.
        handler_.postDelayed(new ScheduleRefreshTask(this, previousScore, currentScore), 500);
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new Runnable() {

            public void run() {
                // The qualified super call reaches the base showMessage from inside the anonymous
                // class. An unqualified call would land back in this override and post again
                // without end.
                activityMain_.super.showMessage(message);
            }

        }
        );
    }

    @Override
    public void showStatus(final String statusText, final int length) {
        handler_.post(new StatusTask(this, statusText, length));
    }

    @Override
    public void refreshView() {
        handler_.post(new Runnable() {

            public void run() {
                // Calls the base refreshView for the same reason as showMessage: calling the
                // override would post again.
                activityMain_.super.refreshView();
            }

        }
        );
    }

    @Override
    public void loadDataFromServer() {
        // ServerLoadTask runs off the UI thread; the empty strings and 0 are passed to it as
        // given.
        BackgroundExecutor.execute(new ServerLoadTask(this, "", 0, ""));
    }

    @Override
    public void loadSettings() {
        // loadSettings hands AdvertTask to the background executor, so it never blocks the UI
        // thread.
        BackgroundExecutor.execute(new AdvertTask(this, "", 0, ""));
    }

    @Override
    public void refreshUI() {
        handler_.post(new UiRefreshTask(this));
    }

    @Override
    public void updateState() {
        // updateState is posted as DataLoadTask, so callers on any thread may use it.
        handler_.post(new DataLoadTask(this));
    }

    // The task classes run the base class's own methods through these.
    void superLoadDataFromServer() { super.loadDataFromServer(); }
    void superLoadSettings() { super.loadSettings(); }
    void superUpdateState() { super.updateState(); }
    void superRefreshUI() { super.refreshUI(); }
    void superScheduleRefresh(GameScore previousScore, GameScore currentScore) { super.scheduleRefresh(previousScore, currentScore); }
    void superShowStatus(String statusText, int length) { super.showStatus(statusText, length); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored, so the overrides below bind views and listeners.
        setContentView(R.layout.main);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only on SDK levels below ECLAIR is the first Back press (repeat count 0) routed to
        // onBackPressed. On every level the event still goes on to super.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Lets the notifier's listener find views through this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
