/*
 * Auto-scrolls a RecyclerView by 2 pixels on each axis every 30 ms while polling is on, pausing on
 * touch down and resuming on release. startPolling and stopPolling toggle the running flag and the
 * posted task, and the task reposts itself only while both flags hold.
 */
package com.misatia.sxpt.Utils.CustomView.listviewscroll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView
{

    private boolean running;
    private boolean resumed;
    AutoPollTask pollTask = new AutoPollTask(this);

    // Scrolls the view a little and reschedules itself while polling is active
    static class AutoPollTask implements Runnable
    {
        /**
         * A weak reference, so a pending posted task does not keep a detached view alive.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollTask(AutoPollRecyclerView view)
        {
            viewRef = new WeakReference<AutoPollRecyclerView>(view);
        }

        @Override
        public void run()
        {
            AutoPollRecyclerView view = viewRef.get();
            if(view != null && view.running && view.resumed)
            {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, 30);
            }
        }
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void startPolling()
    {
        // Removing any queued task first keeps a single repost chain, so the scroll speed does not
        // double.
        if(running)
        {
            stopPolling();
        }
        resumed = true;
        running = true;
        postDelayed(pollTask, 30);
    }

    public void stopPolling()
    {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if(running)
                {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Restarts only if polling had been started before, since resumed is set in
                // startPolling.
                if(resumed)
                {
                    startPolling();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

}
