package com.miritro.tvgoplus3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/*
 * Encompasses a single Bitmap that moves around within a given area, bouncing off of the view
 * boundaries as it moves.
 */
public class MovingObject
{
	private float x, y;
	private float dx, dy;
	private RectF mBounds;
	private Rect mTotalArea;
	private Bitmap mBitmap;

	/*
	 * Constructs an object to bounce around a given area. **
	 * Assumption: The Bitmap fits within the given View.
	 */
	public MovingObject(Bitmap bitmap, Rect totalArea)
	{
		mBitmap = bitmap;
		mTotalArea = totalArea;

		/*
		 * Bounds represent the constraints of this object in its defined area. The bounds are the
		 * given area, contracted by the width and height of the centered Bitmap.
		 */
		mBounds = new RectF();

		mBounds.left = totalArea.left;
		// Bounds limit the bitmap's top-left corner. Example: a 0..480 area with an 80 px bitmap
		// gives right = 400.
		mBounds.right = totalArea.right - bitmap.getWidth();
		mBounds.top = totalArea.top;
		mBounds.bottom = totalArea.bottom - bitmap.getHeight();

		// The object starts centred within the bounds: with left 0 and right 400, x = 200.
		x = (mBounds.left + mBounds.right) / 2;
		y = (mBounds.top + mBounds.bottom) / 2;
		// Give the object a random direction.
		float angle = (float)(2 * Math.PI * Math.random());
		dx = (float)Math.cos(angle);
		dy = (float)Math.sin(angle);
	}

	public void setBitmap(Bitmap b)
	{
		mBitmap = b;
		// Only right and bottom are recomputed; left and top stay at the area's edges. The current
		// position is not clamped.
		mBounds.right = mTotalArea.right - b.getWidth();
		mBounds.bottom = mTotalArea.bottom - b.getHeight();

	}

	/*
	 * Draws the object to the given canvas.
	 */
	public void draw(Canvas canvas)
	{
		canvas.drawBitmap(mBitmap, x, y, null);
	}

	/*
	 * Sets the position to the given ratio of the space available. dx is in [0,1]. 0 corresponds to
	 * the left or top bound, and 1 corresponds to the right or bottom bound.
	 */
	public void setPosition(float dx, float dy)
	{
		// Example: area 0..480, bitmap 80 (bounds 0..400), dx 0.25 gives x = 100.
		x = mBounds.left + (mBounds.width() * dx);
		y = mBounds.top + (mBounds.height() * dy);
	}

	/*
	 * Attempts to move the object forward in its current direction at the given speed. If the
	 * object reaches a bound, continues to move in a new direction.
	 */
	public void travel(float speed)
	{
		// Movement stops only when both axes are at most twice the bitmap size. Example: a 160 px
		// area with an 80 px bitmap leaves a bounds width of 80.
		if (mBounds.width() <= mBitmap.getWidth() && mBounds.height() <= mBitmap.getHeight())
			return;

		float newx = x + (dx * speed);
		float newy = y + (dy * speed);

		if (newy < mBounds.top)
		{
			// The overshoot is mirrored back inside the bounds: top 0 and newy -5 give 5, and the
			// direction turns downward. A single step larger than the bounds can still land
			// outside them.
			newy = (mBounds.top * 2) - newy;
			dy = Math.abs(dy);
		}
		else if (newy > mBounds.bottom)
		{
			newy = (mBounds.bottom * 2) - newy;
			dy = -Math.abs(dy);
		}

		if (newx < mBounds.left)
		{
			newx = (mBounds.left * 2) - newx;
			dx = Math.abs(dx);
		}
		else if (newx > mBounds.right)
		{
			newx = (mBounds.right * 2) - newx;
			dx = -Math.abs(dx);
		}

		x = newx;
		y = newy;
	}
}
