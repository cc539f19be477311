/*
 * Splash screen: once the layout is set, a zoom-in animation runs on its main layout and the title
 * gets a font loaded from assets. Right after the animation starts, a SplashTimerThread given this
 * activity is started, so the two run together.
 */
package com.solmeno.app;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SplashTimerThread;

public class SplashActivity extends Activity {

	Thread splashThread;
	LinearLayout splashLayout;
	Typeface typeface;
	TextView titleText;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// Once the window is attached, asks for a 32-bit RGBA pixel format.
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		
		// Loaded before startSplashAnimation, which applies it to the title.
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/shruti.ttf");
		
		startSplashAnimation();
	}


	private void startSplashAnimation() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoomin);

		ImageView imageView = (ImageView) findViewById(R.id.splash);
		splashLayout = (LinearLayout) findViewById(R.id.llSplash);
		titleText=(TextView) findViewById(R.id.tvTitle);
		titleText.setTypeface(typeface);

		// Any animation still attached is cleared so the zoom starts fresh.
		splashLayout.clearAnimation();
		splashLayout.startAnimation(anim);

		// Kept in a field, so the running thread stays reachable from the activity.
		splashThread = new SplashTimerThread(this);
		splashThread.start();

	}
}
