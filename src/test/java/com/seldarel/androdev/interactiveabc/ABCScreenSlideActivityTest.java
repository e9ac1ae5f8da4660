/*
 * Drives the alphabet slide screen under Robolectric and checks what the pager shows and what the
 * speech engine is asked to say. Every test goes through start, which builds the activity and then
 * fires the speech engine's ready callback by hand. The shared fields hold that run's pager and
 * speech shadow, so they must be fetched again whenever the activity is rebuilt. Page 0 is the
 * opening page, pages 1 to 26 are A to Z and page 27 is the last page.
 */
package com.seldarel.androdev.interactiveabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.androdev.abc.R;
import com.lorrinex.androdev.interactiveabc.common.SessionManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ABCScreenSlideActivityTest {

	private ActivityController<ABCScreenSlideActivity> controller;
	private ViewPager pager;
	private ShadowTextToSpeech speech;

	private void start() {
		controller = Robolectric.buildActivity(ABCScreenSlideActivity.class).setup();
		pager = controller.get().findViewById(R.id.pager);
		// The newest engine instance is the one the activity just made; the test reports SUCCESS
		// itself so the activity sees a ready engine.
		speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	private void startAndAdvance() {
		start();
		// Two seconds of main-looper time covers the opening page's wait before it moves to page 1
		// and says A, as the first test checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private void swipeTo(int page) {
		// After the smooth scroll the looper is idled so the page-change callbacks, and the speech
		// they trigger, run before the next step.
		pager.setCurrentItem(page, true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void swipeForwardToLastPage() {
		// Stepping one page at a time makes every page in between get selected and so spoken; 27
		// is the last index of the 28 pages.
		for (int p = pager.getCurrentItem() + 1; p <= 27; p++) {
			swipeTo(p);
		}
	}

	private View page(int page) {
		// Asks the adapter for the fragment at this position and returns its view, so widgets on
		// pages other than the current one can be checked.
		return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
	}

	private String text(int page, int id) {
		return ((TextView) page(page).findViewById(id)).getText().toString();
	}

	private List<String> said() {
		return speech.getSpokenTextList();
	}

	@Test
	public void startOpensOnPageZeroThenMovesToASaidAloud() {
		start();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(28, pager.getAdapter().getCount());
		assertEquals(View.GONE, page(0).findViewById(R.id.ll).getVisibility());
		// Nothing is said before the auto-advance, even though the engine already reported ready.
		assertTrue(said().isEmpty());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Arrays.asList("Ae for Ant"), said());
	}

	@Test
	public void turningPagesShowsAndSaysEachPage() {
		startAndAdvance();
		swipeForwardToLastPage();
		List<String> forward = said();
		// From page 1 the loop selects pages 2 to 27: A plus B to Z gives 26 entries, so the last
		// page adds nothing, and index 13 is the fourteenth letter, N.
		assertEquals(26, forward.size());
		assertEquals("B for Bear", forward.get(1));
		assertEquals("N for numbbat", forward.get(13));
		assertEquals("X for zenarthra ", forward.get(23));
		assertEquals("Z for Zebra", forward.get(25));

		assertEquals("Z", text(26, R.id.upperalp));
		assertEquals("Zebra", text(26, R.id.uppertxt));
		assertEquals(View.VISIBLE, page(26).findViewById(R.id.ll).getVisibility());
		assertEquals(View.GONE, page(27).findViewById(R.id.ll).getVisibility());

		// Going back also speaks: 27 to 26 says Z, then 26 to 25 says Y.
		swipeTo(26);
		swipeTo(25);
		assertEquals("Y for Yak", speech.getLastSpokenText());
	}

	@Test
	public void tappingThePictureSaysThePageAgain() {
		startAndAdvance();
		swipeTo(2);
		swipeTo(3);
		int before = said().size();
		page(3).findViewById(R.id.image).performClick();
		assertEquals(before + 1, said().size());
		assertEquals("C for Cat", speech.getLastSpokenText());

		// recreate builds a new activity and a new engine, so both fields are fetched again
		// instead of pointing at the destroyed instance.
		controller.recreate();
		pager = controller.get().findViewById(R.id.pager);
		speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		page(3).findViewById(R.id.image).performClick();
		assertEquals("C for Cat", speech.getLastSpokenText());
	}

	@Test
	public void tappingTheLastPageRestartsAtA() {
		startAndAdvance();
		// Both the picture and the name text on the last page restart; the second pass begins
		// again from page 1, so it swipes forward once more.
		for (int id : new int[] { R.id.image, R.id.uppertxt }) {
			swipeForwardToLastPage();
			page(27).findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, pager.getCurrentItem());
			assertEquals("Ae for Ant", speech.getLastSpokenText());
		}
	}

	@Test
	public void speechEngineGetsTheSavedPitch() {
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		// A fresh session gives 1 before anything is saved; 1.5 must be saved before start, when
		// the engine is set up.
		assertEquals(1f, session.getPitch(), 0f);
		session.setPitch(1.5f);

		start();
		// The pitch is read from the engine's internal parameter bundle, where 1.5 is stored as
		// 150, the pitch times 100.
		Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
		assertEquals(150, params.getInt("pitch"));
	}

	@Test
	public void leavingStopsAndShutsDownTheSpeechEngine() {
		start();
		controller.pause().stop().destroy();
		assertTrue(speech.isStopped());
		assertTrue(speech.isShutdown());
	}

	@Test
	public void muteButtonTogglesTheMusicStream() {
		start();
		AudioManager am = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
		View mute = controller.get().findViewById(R.id.mute);
		// Each click flips the music stream's mute state, so two clicks bring it back to unmuted.
		mute.performClick();
		assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
		mute.performClick();
		assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
	}
}
