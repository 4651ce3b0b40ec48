/*
 * Static helpers that screens share for settings, network and dialog chores. Settings come from
 * the default shared preferences, and getServer reads them on every call, so a changed server
 * applies to the next request. sendRequest turns name-value pairs into a UTF-8 form POST, returns
 * the body only on HTTP 200 and retries after I/O errors.
 */
package com.TorvaTec.Football.Common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.TorvaTec.Football.R;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by every screen.
 */
public class AppUtils
{
    /**
     * Read once when the class loads, so it keeps that year for the life of the process; it is
     * public and not final.
     */
    public static int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public static void logError(Exception e, String message)
    {
        Log.e("Football", message, e);
    }

    public static SimpleDateFormat createDateFormat(String pattern)
    {
        // Locale.US keeps month names, day names and digits the same whatever the device language
        // is.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * roundingMode takes the BigDecimal numbers, such as BigDecimal.ROUND_HALF_UP.
     */
    public static double roundValue(double value, int scale, int roundingMode)
    {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so roundValue(2.675,
        // 2, BigDecimal.ROUND_HALF_UP) gives 2.68; a mode number outside the known set throws
        // IllegalArgumentException.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    public static void dismissDialog(Dialog dialog)
    {
        // Null or hidden dialogs are skipped, and any exception from dismiss is logged instead of
        // reaching the caller.
        try
        {
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
        catch(Exception e)
        {
            logError(e, "Error dismissing a dialog");
        }
    }

    public static void openLink(Activity activity, String title, String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    public static void setWindowFeature(Activity activity, int orientation)
    {
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Sets the requested orientation and returns the current one, a Configuration.ORIENTATION_ value.
     */
    public static int initActivity(Activity activity, int orientation)
    {
        setWindowFeature(activity, orientation);
        // Reports the configuration as it is at call time, which may not yet show the orientation
        // just requested.
        return activity.getResources().getConfiguration().orientation;
    }

    public static SharedPreferences getSettings(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The data server's base URL, ending in '/'.
     */
    public static String getServer(Context context)
    {
        // Falls back to the default_server string resource when the server setting has never been
        // stored.
        return getSettings(context).getString("server", context.getString(R.string.default_server));
    }

    /**
     * Posts the fields as a form and returns the answer's body, trying again up to retries times.
     */
    public static String sendRequest(String url, int retries, List<NameValuePair> fields) throws IOException
    {
        StringBuilder form = new StringBuilder();
        for(NameValuePair field : fields)
        {
            // Fields are joined as name=value pairs with '&', and both parts are URL-encoded, e.g.
            // statType 2 and year 5 give statType=2&year=5.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getName(), "UTF-8"))
                .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }

        // The form is built once and sent unchanged on every attempt; there are retries + 1
        // attempts in all, so 0 means a single try.
        for(int attempt = 0; ; attempt++)
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try(OutputStream out = connection.getOutputStream())
                {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                // A status other than 200 becomes an IOException, so it is retried just like a
                // connection failure.
                if(connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
                try(InputStream in = connection.getInputStream())
                {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            catch(IOException e)
            {
                // After the last attempt the latest IOException reaches the caller, and earlier
                // ones are dropped.
                if(attempt >= retries)
                    throw e;
            }
        }
    }
}
