/*
 * Stand-in for the outside RotateImageView (no registry serves it): a plain ImageView that
 * layouts inflate; nothing more of it is called.
 */
package com.almalence.googsharing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView
{
	public RotateImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
