/*
 * Shows the animal alphabet as a swipeable pager with a banner ad and speaks pages aloud with
 * text-to-speech. The pager adapter records the last two positions it built, and each page
 * fragment calls speakOut() when its view is made, so speakOut() picks the page to voice from that
 * pair. onInit() also calls speakOut() once the engine is ready. The voice pitch comes from saved
 * preferences, and the pager steps forward once by itself two seconds after start. onDestroy()
 * stops speech, the ad and that pending step.
 */
package com.seldarel.androdev.interactiveabc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.lorrinex.androdev.abc.R;
import com.lorrinex.androdev.interactiveabc.common.ABCApplication;
import com.lorrinex.androdev.interactiveabc.common.SessionManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class ABCScreenSlideActivity extends FragmentActivity implements TextToSpeech.OnInitListener {

    /**
     * One page per drawable in the shared animal array; the letter and text string arrays are read
     * by the same index, so they must be at least this long.
     */
    private static final int NUM_PAGES = ABCApplication.A_Z_animals.length ;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
	private TextToSpeech tts;
    private SessionManager sessionManager = null;
	
	AdView adView;

    /**
     * Last two positions passed to getItem(); speakOut() compares them to choose which page to
     * voice.
     */
    private int mPosition;
    private int mPrevPosition;
    
    private final boolean pagerMoved = false;
    private final Handler handler = new Handler();
    
    /**
     * Moves the pager one page forward with animation; it does not repost itself, so it runs only
     * once.
     */
    private final Runnable animateViewPager = new Runnable() {
        @Override
        public void run() {
        		mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
        }
    };
    
	//onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_slide);
		sessionManager = new SessionManager(getBaseContext());
		tts = new TextToSpeech(this, this);
		// Instantiate a ViewPager and a PagerAdapter.
		mPager = findViewById(R.id.pager);
		mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		mPager.setCurrentItem(0, true);
		handler.postDelayed(animateViewPager, 2000);
		adView = findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	//onDestroy
	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (adView != null) {
			adView.destroy();
		}
		// Drops the pending auto-advance so it cannot touch the pager after the activity is gone.
		handler.removeCallbacks(animateViewPager);
		super.onDestroy();
	}

	//onInit from TextToSpeech
	@Override
	public void onInit(int status) {
		// Pitch is read only here, so a pitch saved later takes effect only when the engine is
		// created again.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.ENGLISH);
			tts.setSpeechRate(0.6f);
			tts.setPitch(sessionManager.getPitch());
			// A missing or unsupported language is only logged; speakOut() is still called.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			}
			speakOut();
		} else {
			Log.e("TTS", "Initilization Failed!");
		}
	}

	//speak the text
    public void speakOut() {
		Log.i("Test", "speak out");
		int speechPosition = 0;
        String[] utextArray = getResources().getStringArray(R.array.A_Z_animal_TXT);
        String[] ualfArray = getResources().getStringArray(R.array.A_Z_animal_ALF);
		Log.i("Test", "position is : " + mPosition);
		Log.i("Test", "previous position is : " + mPrevPosition);
		
		// Voices the page one step from the one just built, toward the earlier position: previous
		// 4 and current 5 give 4, while previous 6 and current 5 give 6.
		if (mPrevPosition>mPosition) {
			speechPosition = mPosition + 1;
		} else if (mPrevPosition<mPosition) {
			speechPosition = mPosition - 1;
		}
		// Equal positions, or a result of 0 such as previous 0 and current 1, leave speechPosition
		// at 0, so nothing is spoken.
		if (speechPosition != 0) {
			String speech = utextArray[speechPosition];
			String alphabet = ualfArray[speechPosition];

			// The letters n and x use fixed words instead of their array text, and the letter a is
			// said as Ae.
			if (ualfArray[speechPosition].equalsIgnoreCase("n")) {
	            speech = "numbbat";
	        } else if (ualfArray[speechPosition].equalsIgnoreCase("x")) {
	            speech = "zenarthra ";
	        }
			
			if (alphabet.equalsIgnoreCase("a")) {
				alphabet = "Ae";
			}
			
	 		StringBuilder strBuilder = new StringBuilder(alphabet);
	 		strBuilder.append(" for ").append(speech);
			
	 		Log.i("Test", "strBuilder is : " + strBuilder.toString());
			// QUEUE_FLUSH drops anything still being spoken, so during a fast swipe only the
			// newest phrase is heard.
			tts.speak(strBuilder.toString(), TextToSpeech.QUEUE_FLUSH, null);
		} else {
			Log.e("Test", "Some error or speechPosition is zero need to look into it");
		}
    }

	/**
	 * Speaks the tapped page: the positions are set as a forward swipe onto it would leave them,
	 * so speakOut() picks this page whatever the adapter built last.
	 */
	void speakOut(int page) {
		mPrevPosition = page;
		mPosition = page + 1;
		speakOut();
	}

	//onResume
	@Override
	protected void onResume() {
		super.onResume();
		// Sets the music stream to its own current volume, leaving the level unchanged.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC,
				am.getStreamVolume(AudioManager.STREAM_MUSIC),
				0);

		if (adView != null) {
			adView.resume();
		}
	}

	//onPause
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	//callMute
	public void callMute(View pView) {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Flips the music stream between muted and unmuted, with no volume UI flags.
		am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				am.isStreamMute(AudioManager.STREAM_MUSIC) ? AudioManager.ADJUST_UNMUTE
						: AudioManager.ADJUST_MUTE, 0);
	}

    //Adapter
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	// The pager calls this whenever it builds a page, which may be a neighbour built
        	// before it is shown; the old position shifts into mPrevPosition for speakOut().
        	mPrevPosition = mPosition;
        	mPosition = position;
        	Log.i("Test", "getITem" + mPosition);
        	return ScreenSlidePageFragment.create(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
    
    void resetUI() {
    	// Jumps straight back to page 1 without animation.
    	mPager.setCurrentItem(1, false);
    }

}
