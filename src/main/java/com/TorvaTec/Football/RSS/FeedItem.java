/*
 * Holds one feed entry and normalises what it is given. Titles and fantasy fields are trimmed, the
 * description becomes plain text, and a malformed link falls back to a fixed address. The date is
 * parsed into a ParsedDate where possible, and getDate shows that in a fixed pattern or else the
 * raw text. Equality and hashing use only the title, description, link and parsed date.
 */
package com.TorvaTec.Football.RSS;

import android.text.Html;

import com.TorvaTec.Football.Common.AppUtils;

import lib.date.time.DateFormatter;
import lib.date.time.ParseOptions;
import lib.date.time.ParsedDate;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FeedItem implements Comparable
{
	private String title;
	private String description;
	private String attribution;
	private URL link;
	private ParsedDate date;
	private String rawDate;
	private String fantasyImpact;
	private String fantasySource;
	static SimpleDateFormat dateFormat = AppUtils.createDateFormat("EEE MMM d HH:mm:ss zzz yyyy");
	
	/**
	 * Any item sorts after null. For two dated items, the argument's date is compared with this
	 * one's, the reverse of the usual order; two undated items give 1 - 1 = 0.
	 */
	public int compareByDate(FeedItem item)
	{
		if(item == null)
		{
			return 1;
		}
		else if(item.date == null || this.date == null)
		{
			// An item whose date could not be read ranks after every dated one.
			return (this.date == null ? 1 : 0) - (item.date == null ? 1 : 0);
		}
		else
		{
			return item.date.compareWith(this.date);
		}
	}

	public String getFantasyImpact() {
		return fantasyImpact;
	}
	
	/**
	 * The argument must not be null because it is trimmed, and the same holds for the other
	 * trimming setters.
	 */
	public void setFantasyImpact(String fantasyImpact) {
		this.fantasyImpact = fantasyImpact.trim();
	}

	public String getFantasySource() {
		return fantasySource;
	}

	public void setFantasySource(String fantasySource) {
		this.fantasySource = fantasySource.trim();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title.trim();
	}

	public int compareTo(Object that) 
	{
		return this.compareByDate((FeedItem)that);
	}

	public URL getLink() {
		return link;
	}

	/**
	 * After any call the link is non-null, since a malformed string is replaced by the fixed
	 * fallback address.
	 */
	public void setLink(String link) {
		try {
			this.link = new URL(link);
		} catch (MalformedURLException e) {
			try {
				this.link = new URL("http://www.newsfeed.example");		
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
		}
	}

	public String getAttribution() {
		return attribution;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}
	
	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		
		String ret = description.trim().replace("<p>", "\n").replace("</p>", "\n").replace("<br>", "\n");
		ret = Html.fromHtml(ret).toString();
		// fromHtml leaves an object replacement character where images were, and those are
		// removed.
		if(ret != null && ret.length() > 0)
			ret = ret.replaceAll(String.valueOf('\uFFFC'), "");

		
		this.description = ret;
	}

	public String getDate() {
		// A parsed date is shown in 12-hour form with AM/PM. An unparsed one returns the stored
		// text, which is null if setDate was never called.
		if(date == null)
			return rawDate;
		else 
			return DateFormatter.format("EEE MMM d yyyy  hh:mm a zzz", date);
	}

	public void setDate(String date) 
	{
		ParseOptions parseOptions = new ParseOptions();
		parseOptions.setTimeZone(TimeZone.getTimeZone("EST"));
		
		// pad zoned values until they end with "00"
		while (date.contains("Z") && !date.endsWith("00")) {
			// Each pass adds one zero, so at most two are added: a value ending in "Z" becomes
			// "…Z00".
			date = date+"0";
		}
		
        try
        {
        	this.date = ParsedDate.parse(date, parseOptions);
        }
        catch(Exception error)
        {
        	// Fallback for the pattern "EEE, dd MMM yyyy HH:mm:ss zzz": SimpleDateFormat reads it,
        	// it is rewritten as "MM/dd/yyyy HH:mm:ss zzz", and the library parser gets it again.
        	try {
        		SimpleDateFormat sdfInput = AppUtils.createDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
        		SimpleDateFormat sdfOutput = AppUtils.createDateFormat("MM/dd/yyyy HH:mm:ss zzz");
        		Date d = sdfInput.parse(date);
        		this.date = ParsedDate.parse(sdfOutput.format(d),parseOptions);
        	} catch (Exception error2) {
        		// When both parses fail, the date is dropped and the padded text is kept for
        		// getDate to show as is.
        		this.date = null;
        		this.rawDate = date;
        	}
        }
	}

	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		// Uses the same four fields as equals, so equal items hash alike; attribution, raw date
		// and fantasy fields are ignored by both.
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((link == null) ? 0 : link.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FeedItem other = (FeedItem) obj;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (link == null) {
			if (other.link != null)
				return false;
		} else if (!link.equals(other.link))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	@Override
	public String toString() 
	{
		String ret = "Title: " + this.title 
	      			+ "\nDate: "+this.getDate() 
	      			+ "\nLink: "+this.link 
	      			+ "\nDescription: " + this.description;
		
		return ret;
	}
	
	
}
