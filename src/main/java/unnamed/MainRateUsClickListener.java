/*
 * Click handler that opens the store page for whichever package is running, reading the name at
 * click time from the activity's application context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solmeno.app.MainActivity;

public class MainRateUsClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Opens this app's store page, the same link that ShareClickListener sends.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
        // As with the other store link, startActivity throws ActivityNotFoundException if nothing
        // can open it; HomeScreenTest checks the full URI.
        activity.startActivity(intent);
    }

    final MainActivity activity;

    public MainRateUsClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
