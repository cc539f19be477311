/*
 * Background thread for the splash screen that sleeps and then posts the hand-over to
 * MainActivity.
 */
package unnamed;

import android.content.Intent;

import com.solmeno.app.MainActivity;
import com.solmeno.app.SplashActivity;

public class SplashTimerThread extends Thread
{
    final SplashActivity activity;

    public SplashTimerThread(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public void run()
    {
        // Waits on this thread, then hands over to the home screen on the main thread.
        try
        {
            // 2000 ms; an interrupt only cuts the wait short, since the empty catch lets the
            // hand-over go ahead.
            sleep(2000);
        } catch (InterruptedException e)
        {
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back from the home screen does
                // not return to it.
                activity.finish();
            }
        });
    }
}
