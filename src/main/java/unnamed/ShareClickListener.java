/*
 * Click handler on the main screen that starts a plain-text send intent. The intent has a fixed
 * subject and a message ending in a store link for this app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmeno.app.MainActivity;

public class ShareClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "Best Diwali Special Recipes App:");
        // The package name is read at click time, so the link follows whatever package the app is
        // installed under.
        intent.putExtra("android.intent.extra.TEXT", "Best Diwali Special Recipes Application in Gujarati Language for your smartphone https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    final MainActivity activity;

    public ShareClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
