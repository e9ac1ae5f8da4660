package com.lorrinex.androdev.interactiveabc.common;

import android.app.Application;

import com.lorrinex.androdev.abc.R;

public class ABCApplication extends Application {

	/**
	 * The picture of each pager page in page order: the opening page, A to Z, then the last page.
	 */
	public static final int[] A_Z_animals = { R.drawable.pic_start,
			R.drawable.pic_a, R.drawable.pic_b, R.drawable.pic_c, R.drawable.pic_d,
			R.drawable.pic_e, R.drawable.pic_f, R.drawable.pic_g, R.drawable.pic_h,
			R.drawable.pic_i, R.drawable.pic_j, R.drawable.pic_k, R.drawable.pic_l,
			R.drawable.pic_m, R.drawable.pic_n, R.drawable.pic_o, R.drawable.pic_p,
			R.drawable.pic_q, R.drawable.pic_r, R.drawable.pic_s, R.drawable.pic_t,
			R.drawable.pic_u, R.drawable.pic_v, R.drawable.pic_w, R.drawable.pic_x,
			R.drawable.pic_y, R.drawable.pic_z, R.drawable.pic_end };

}
