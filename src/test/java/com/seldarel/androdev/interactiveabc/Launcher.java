/*
 * Finds the app's entry activity the way a home screen does, by resolving a MAIN and LAUNCHER
 * intent limited to this package, so the class comes from the manifest rather than from the code.
 * Output goes to standard out: one line for the current page, then one per spoken phrase.
 */
package com.seldarel.androdev.interactiveabc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lorrinex.androdev.abc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Plays the host for the README's start command: opens the manifest's launcher activity, has the
 * speech engine report that it is ready, lets the 2-second auto-advance run, and prints what the
 * screen shows and what was said.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
		// The resolved name is loaded by reflection and checked to be an Activity, and the same
		// intent is passed in as the launch intent.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
				.setup().get();
		// The newest engine instance is the one this activity made; reporting SUCCESS makes it
		// ready to speak.
		ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		ViewPager pager = activity.findViewById(R.id.pager);
		int page = pager.getCurrentItem();
		// The adapter hands back the fragment for the current position, whose view holds the
		// letter and its name.
		Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
		System.out.println("Page " + page + " of " + pager.getAdapter().getCount() + ": "
				+ ((TextView) shown.getView().findViewById(R.id.upperalp)).getText() + " - "
				+ ((TextView) shown.getView().findViewById(R.id.uppertxt)).getText());
		// Every phrase the activity passed to the engine, in the order it was spoken.
		for (String said : speech.getSpokenTextList()) {
			System.out.println("Said: " + said);
		}
	}
}
