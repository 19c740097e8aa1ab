/*
 * A horizontal strip that fills its single child ViewGroup with one view per adapter item and
 * highlights one selected item. populate removes the old views and adds adapter.getView(i, null,
 * parent) for each index. setAdapter calls it and only prints the exception when the strip has no
 * child. setCenter puts the previous item back to its normal colour and margins, colours the new
 * item red, and scrolls so that item is centred on screen.
 */
package solneza.firetextphotoframe.horizontalscroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.ScrollChildException;
import unnamed.ShapeAdapter;

public class ShapeScrollview extends HorizontalScrollView {

	public Context context;
	public int selectedIndex = 0;

	public ShapeScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setSmoothScrollingEnabled(true);
	}

	public final void populate(ShapeAdapter adapter) throws ScrollChildException {
		if(getChildCount()==0)
			throw new ScrollChildException("CenterLockHorizontalScrollView must have one child");
		if (getChildCount() == 0 || adapter == null)
			return;
		ViewGroup parent = (ViewGroup) getChildAt(0);
		parent.removeAllViews();
		
		for (int i = 0; i < adapter.getCount(); i++) {
			parent.addView(adapter.getView(i, null, parent));
			
		}
		

	}
	
	

	public void setAdapter(Context mContext,ShapeAdapter adapter) {
		try {
			populate(adapter);
		} catch (ScrollChildException e) {
			e.printStackTrace();
		}
	}
	
	public void setCenter(int position)
	{
		ViewGroup parent = (ViewGroup) getChildAt(0);
		// selectedIndex starts at 0, so the first call resets the first item's look.
		View previous=parent.getChildAt(selectedIndex);
		previous.setBackgroundColor(Color.parseColor("#64CBD8"));
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		previous.setLayoutParams(params);
		View selected = parent.getChildAt(position);
		selected.setBackgroundColor(Color.RED);
		// The context given to the constructor must be an Activity, or this cast throws.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); 
		int screenWidth = display.getWidth(); 
		// For example, left 600, width 100 and a screen 1080 wide give 600 - 540 + 50 = 110.
		int scrollPos = selected.getLeft() - screenWidth / 2 + selected.getWidth() / 2;
		smoothScrollTo(scrollPos, 0);
		selectedIndex = position;
	
	}
}
