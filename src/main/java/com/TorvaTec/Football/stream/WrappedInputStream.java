/*
 * Wraps the source in a BufferedInputStream, which supports mark and reset, so prepare can read
 * one byte ahead at a time and step back.
 */
package com.TorvaTec.Football.stream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives an XML parser clean input: prepare() skips a byte-order mark and white space before the
 * first '<'.
 */
public class WrappedInputStream extends FilterInputStream
{
    public WrappedInputStream(InputStream in)
    {
        super(new BufferedInputStream(in));
    }

    public void prepare() throws IOException
    {
        int c;
        do
        {
            // Bytes 0xEF, 0xBB and 0xBF are skipped in any order, along with white space; reset
            // then returns to the mark set before the byte that ended the loop, so the next read
            // gives that byte again, or -1 at end of input.
            in.mark(1);
            c = in.read();
        }
        while(c == 0xEF || c == 0xBB || c == 0xBF || (c != -1 && Character.isWhitespace(c)));
        in.reset();
    }
}
