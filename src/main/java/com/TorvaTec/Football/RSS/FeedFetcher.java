/*
 * Downloads one feed through FeedSource.openStream and parses it into a DOM. Every item element
 * becomes a FeedItem with title, link, description, date and two fantasy fields, each attributed
 * to the title given at construction. The list is then sorted by FeedItem's own compareTo before
 * it is returned.
 */
package com.TorvaTec.Football.RSS;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the items of an RSS 2.0 feed, newest first.
 */
public class FeedFetcher extends FeedSource
{
	private final String title;

	public FeedFetcher(String url, String title)
	{
		super(url);
		this.title = title;
	}

	/**
	 * Throws when the feed can't be read.
	 */
	public List fetch() throws Exception
	{
		List items = new ArrayList();
		NodeList nodes;
		try(InputStream stream = openStream())
		{
			// The stream is closed once parsing ends; the parsed DOM stays in memory, so the loop
			// below needs no open stream.
			nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("item");
		}
		for(int i = 0; i < nodes.getLength(); i++)
		{
			Element element = (Element) nodes.item(i);
			FeedItem item = new FeedItem();
			item.setTitle(text(element, "title", ""));
			item.setLink(text(element, "link", ""));
			item.setDescription(text(element, "description", ""));
			// pubDate is tried first and dc:date only when pubDate is absent; the factory is not
			// namespace-aware by default, so dc:date is matched by its literal qualified name.
			item.setDate(text(element, "pubDate", text(element, "dc:date", "")));
			item.setFantasyImpact(text(element, "fantasyImpact", ""));
			item.setFantasySource(text(element, "fantasySource", ""));
			item.setAttribution(title);
			items.add(item);
		}
		Collections.sort(items);
		return items;
	}

	private static String text(Element element, String tag, String missing)
	{
		// getElementsByTagName searches all descendants, so the first match at any depth is used,
		// and a missing tag gives the default.
		NodeList found = element.getElementsByTagName(tag);
		return found.getLength() == 0 ? missing : found.item(0).getTextContent();
	}
}
