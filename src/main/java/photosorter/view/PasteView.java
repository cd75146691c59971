/*
 * Keeps an ordered list of layers, later ones drawn on top. onDraw paints each layer through a
 * matrix built from its scale, angle and centre, and touch handling edits the selected layer's
 * fields and then redraws. ACTION_DOWN picks a layer by mapping the finger into each layer's own
 * space with the inverted matrix. A second finger records the starting distance and angle, so
 * later moves scale and rotate relative to the gesture start. The static imageCount follows the
 * layer count and is shared by all instances; each constructor resets it to 0.
 */
package photosorter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Canvas of the paste editors: layers drawn from Drawables, each with its own centre, scale and
 * angle. A touch picks the top layer under the finger; one finger drags it, two fingers scale and
 * rotate it.
 */
public class PasteView extends View {
	/** Layers on the canvas; the double-tap delete prompt is shown only while it is above 0. */
	public static int imageCount;

	private final ArrayList<Layer> layers = new ArrayList<Layer>();

	/**
	 * Set on every ACTION_DOWN, to null when the finger misses all layers, and cleared by
	 * deleteSelected.
	 */
	private Layer selected;

	/**
	 * lastX and lastY are the drag anchor. The other four are snapshots taken when the second
	 * finger lands.
	 */
	private float lastX, lastY, startDistance, startAngle, startScale, startRotation;

	public PasteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageCount = 0;
	}

	/** Adds the drawable at its own size, centred, on top of the other layers. */
	public void addSticker(Context context, Drawable drawable) {
		// getWidth() and getHeight() are 0 before layout, which onSizeChanged corrects.
		layers.add(new Layer(drawable, getWidth() / 2f, getHeight() / 2f));
		imageCount = layers.size();
		invalidate();
	}

	/** Removes the layer the last touch picked; nothing happens when no layer is picked. */
	public void deleteSelected() {
		// remove matches by equals, which Layer does not override, so only the exact picked layer
		// is removed.
		if (layers.remove(selected)) {
			selected = null;
			imageCount = layers.size();
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Layers added before the first layout were placed at 0,0: centre them now.
		if (oldw == 0 && oldh == 0) {
			for (Layer layer : layers) {
				layer.x = w / 2f;
				layer.y = h / 2f;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Layer layer : layers) {
			// save and restore isolate each layer's transform, so the next layer starts from the
			// view's own coordinates.
			canvas.save();
			// Layer bounds are centred on 0,0, so after this transform the drawable lands centred
			// on the layer's x,y.
			canvas.concat(layer.matrix());
			layer.drawable.draw(canvas);
			canvas.restore();
		}
	}

	private Layer layerAt(float x, float y) {
		// Walks from the last layer down, so the topmost hit wins.
		for (int i = layers.size() - 1; i >= 0; i--) {
			Matrix inverse = new Matrix();
			// The inverse maps the touch into the drawable's own coordinates, where a plain
			// rectangle test suffices. Example: a layer at 100,100 with scale 2 and angle 0 maps a
			// touch at 120,100 to 10,0, which falls inside the -20..20 bounds of a 40-wide
			// drawable.
			layers.get(i).matrix().invert(inverse);
			float[] point = { x, y };
			inverse.mapPoints(point);
			// floor keeps points just left of or above 0 outside the bounds, where a cast would
			// truncate toward zero. Example: -0.5 becomes -1, not 0.
			if (layers.get(i).drawable.getBounds().contains((int) Math.floor(point[0]), (int) Math.floor(point[1]))) {
				return layers.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Every new gesture reselects, so a touch on empty canvas leaves nothing to move until
			// a layer is touched.
			selected = layerAt(event.getX(), event.getY());
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The snapshot is taken only when exactly two fingers are down, so a third finger does
			// not reset it.
			if (selected != null && event.getPointerCount() == 2) {
				startDistance = distance(event);
				startAngle = angle(event);
				startScale = selected.scale;
				startRotation = selected.angle;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (selected == null) {
				break;
			}
			if (event.getPointerCount() >= 2) {
				// Skips scaling when the two fingers started at the same point, which would divide
				// by zero.
				if (startDistance > 0) {
					// Example: fingers that start 100 px apart on a layer at scale 1 and are now
					// 150 px apart give a scale of 1.5.
					selected.scale = startScale * distance(event) / startDistance;
				}
				// Example: a finger pair that turns from 10 to 40 degrees adds 30 to the starting
				// rotation.
				selected.angle = startRotation + angle(event) - startAngle;
			} else {
				// With one finger the layer moves by the change since the last event, and the
				// anchor then advances to the new point.
				selected.x += event.getX() - lastX;
				selected.y += event.getY() - lastY;
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on dragging from where it is, without a jump.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			break;
		}
		// Returning true for every event keeps this view receiving the rest of the gesture, even
		// one that began on empty canvas.
		return true;
	}

	private static float distance(MotionEvent event) {
		// Both helpers read pointers 0 and 1, so they need at least two pointers down.
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	/** One drawable with its place; its bounds are centred on 0,0. */
	private static class Layer {
		final Drawable drawable;
		/**
		 * scale starts at 1 and angle at 0, so a new layer draws upright at its intrinsic size.
		 */
		float x, y, scale = 1, angle;

		Layer(Drawable drawable, float x, float y) {
			this.drawable = drawable;
			this.x = x;
			this.y = y;
			int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
			// Odd sizes split with the smaller half on the left or top. Example: w=5 gives -2..3,
			// still 5 wide.
			drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
		}

		/**
		 * Scaling and rotating happen about the origin before the translate to x,y, so both act
		 * around the layer's centre.
		 */
		Matrix matrix() {
			Matrix m = new Matrix();
			m.setScale(scale, scale);
			m.postRotate(angle);
			m.postTranslate(x, y);
			return m;
		}
	}
}
