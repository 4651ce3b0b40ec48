/*
 * Holds one feed's URL and attribution title, and parses a whole list of them from one setting
 * string.
 */
package com.TorvaTec.Football.RSS;

import java.util.ArrayList;
import java.util.List;

/**
 * One feed to load: its address and the title its items are attributed to.
 */
public class FeedSpec
{
	public final String url;
	public final String title;

	public FeedSpec(String url, String title)
	{
		this.url = url;
		this.title = title;
	}

	/**
	 * Reads "url|title" entries joined by ';'.
	 */
	public static List parse(String specs)
	{
		// "u1|Fantasy;;u2" gives two specs, the second titled ""; entries with a blank URL are
		// skipped, and the limit of 2 keeps any further '|' inside the title.
		List feeds = new ArrayList();
		for(String spec : specs.split(";"))
		{
			String[] parts = spec.split("\\|", 2);
			if(parts[0].trim().length() > 0)
				feeds.add(new FeedSpec(parts[0].trim(), parts.length > 1 ? parts[1].trim() : ""));
		}
		return feeds;
	}
}
