/*
 * Stand-in for Vitamio's VideoView: the platform's VideoView plays the uri it is given.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
