/*
 * Click handler for the home screen that starts a view intent for a store page through the
 * MainActivity passed to its constructor, which it keeps for its lifetime.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solmeno.app.MainActivity;

public class MainMoreAppClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Opens the maker's page on the store.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Solmeno"));
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // link.
        activity.startActivity(intent);
    }

    final MainActivity activity;

    public MainMoreAppClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
