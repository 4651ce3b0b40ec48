/*
 * Holds at most one loader thread. start launches the given thread only when none is held or the
 * held one has ended; otherwise the new thread is dropped unstarted.
 */
package com.TorvaTec.Football.Common;

/**
 * Keeps the running feed loader, so a refresh never starts a second one while the first runs.
 */
public class LoaderHelper
{
    private Thread loader;

    public synchronized void start(Thread newLoader)
    {
        if(loader == null || !loader.isAlive())
        {
            loader = newLoader;
            loader.start();
        }
    }

    public synchronized void reset()
    {
        // Forgets the held thread without stopping it, so the next start runs even while that
        // thread is still alive.
        loader = null;
    }
}
