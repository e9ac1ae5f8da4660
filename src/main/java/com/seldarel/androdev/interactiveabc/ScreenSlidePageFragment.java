/*
 * Builds one pager page from the letter, text and image arrays at its position, and hides the text
 * block on the edge pages 0 and 27. Each time a view is created, the page asks the host activity
 * to speak. A tap on the image speaks that page, and on the last page a tap on the image or text
 * restarts at page 1. Every call to the host passes an instanceof check first, so a different host
 * gets no speech or restart.
 */
package com.seldarel.androdev.interactiveabc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.androdev.abc.R;
import com.lorrinex.androdev.interactiveabc.common.ABCApplication;
import com.lorrinex.androdev.interactiveabc.common.Utils;

/**
 * A single pager page showing one letter with its animal name and picture.
 */
public class ScreenSlidePageFragment extends Fragment {

	public static final String POSITION = "mPosition";
	int mPosition;

	/**
	 * The position goes into the argument bundle, which the framework keeps when it re-creates the
	 * fragment, so onCreate() can read it back.
	 */
	public static ScreenSlidePageFragment create(int position) {
		ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();

		Bundle args = new Bundle();
		args.putInt(POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework re-creates fragments through this public no-argument constructor.
	 */
	public ScreenSlidePageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPosition = getArguments().getInt(POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_screen_slide_page, container, false);
		if (Utils.isFirstOrLast(mPosition)) {
			rootView.findViewById(R.id.ll).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.ll).setVisibility(View.VISIBLE);
		}
		String alphabetName = getResources().getStringArray(
				R.array.A_Z_animal_ALF)[mPosition];
		String upperText = getResources().getStringArray(
				R.array.A_Z_animal_TXT)[mPosition];

		TextView utxtView = rootView.findViewById(R.id.uppertxt);
		utxtView.setText(upperText);
		
		TextView ualfView = rootView.findViewById(R.id.upperalp);
		ualfView.setText(alphabetName);
		// Runs on every view creation, so speech follows the adapter building pages rather than
		// only the page on screen.
		speakOut();
		ImageView imgView = rootView.findViewById(R.id.image);
		imgView.setImageResource(ABCApplication.A_Z_animals[mPosition]);
		
		// Page 27 gets the restart handler on both its image and its text, and the edge check
		// below keeps the speak handler from replacing it.
		if (mPosition == 27) {
			imgView.setOnClickListener(restartListener);
			utxtView.setOnClickListener(restartListener);
		}
		
		if (!Utils.isFirstOrLast(mPosition)) {
			imgView.setOnClickListener(speakOutListener);
		}
		return rootView;
	}
	
	View.OnClickListener restartListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (getActivity() instanceof ABCScreenSlideActivity) {
				((ABCScreenSlideActivity)getActivity()).resetUI();
			}
		}
	};
	
	private final View.OnClickListener speakOutListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (getActivity() instanceof ABCScreenSlideActivity) {
				((ABCScreenSlideActivity)getActivity()).speakOut(mPosition);
			}
		}
	};
	
	private void speakOut() {
        if (getActivity() instanceof ABCScreenSlideActivity) {
        	((ABCScreenSlideActivity)getActivity()).speakOut();
        }
	}
	
	
	public int getPageNumber() {
		return mPosition;
	}

}
