/*
 * Tab host activity that passes clicks on views it listens to on to an optional delay-click
 * listener. It plays a right-to-left slide whenever it starts another activity.
 */
package vn.torratro.android.common.activity.group;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import vn.torratro.android.common.AnimationRes;
import vn.torratro.android.common.event.OnDelayClickListener;

@SuppressWarnings("deprecation")
public class BaseTabActivity extends TabActivity implements View.OnClickListener {
	private OnDelayClickListener mOnDelayClickListener;

	@Override
	public void onClick(View v) {
		// Clicks are dropped until setOnDelayClickListener supplies a listener.
		if (mOnDelayClickListener != null) {
			mOnDelayClickListener.delayClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setOnDelayClickListener(OnDelayClickListener listener) {
		mOnDelayClickListener = listener;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Same forward slide that the group's children use.
		overridePendingTransition(AnimationRes.slide_in_right, AnimationRes.slide_out_left);
	}

	@Override
	public void startActivityForResult(Intent intent, int id) {
		super.startActivityForResult(intent, id);
		overridePendingTransition(AnimationRes.slide_in_right, AnimationRes.slide_out_left);
	}
}
