package com.moonclound.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An action button of the film screen (play, full screen, favourite, introduction, other
 * sources, fast and routine source): a frame around its image. The image child carries the
 * id the click handler tells the buttons apart by, so clicks and focus go to it.
 */
public class LevelMenuItem extends FrameLayout {

    public ImageView imageView;

    public LevelMenuItem(Context context) {
        this(context, null);
    }

    public LevelMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final ImageView getImageView() {
        if (imageView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ImageView) {
                    imageView = (ImageView) child;
                    break;
                }
            }
            if (imageView == null) {
                imageView = new ImageView(getContext());
                addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            imageView.setFocusable(true);
            imageView.setClickable(true);
        }
        return imageView;
    }

    public void setImageResource(int resId) {
        getImageView().setImageResource(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        getImageView().setOnClickListener(l);
    }

    @Override
    public boolean performClick() {
        return getImageView().performClick();
    }
}
