/*
 * Base for feed readers. The constructor keeps the parsed URL, or null when it is malformed, and
 * openStream opens a connection to it and returns the input wrapped and prepared before any read.
 */
package com.TorvaTec.Football.RSS;

import com.TorvaTec.Football.stream.WrappedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class FeedSource 
{
	private URL url = null;
	protected FeedSource(String url)
	{
		try
		{
			this.url = new URL(url);
		}
		catch(MalformedURLException e)
		{
			this.url = null;
		}
	}
	
    protected InputStream openStream() throws IOException
    {
        WrappedInputStream stream = new WrappedInputStream(this.url.openConnection().getInputStream());
        stream.prepare();
        return stream;
    }
}
