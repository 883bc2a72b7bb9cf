/*
 * Builds and caches the outline of an animated rectangle for a Lottie layer, with optional rounded
 * corners. The constructor registers position, size and radius animations with the layer and
 * listens to them. Any change clears pathValid and asks the drawable to redraw, so getPath
 * rebuilds on its next call. setContents gathers trim paths and a fallback radius from the
 * contents that come before this one.
 */
package app.vector.render.animation.content;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;


public class AppHost implements BaseKeyframeAnimation.AnimationListener, ApiTask, BufferPool {
	/**
	 * Reused across rebuilds: callers get this same instance, so its shape changes when it is next
	 * rebuilt.
	 */
	public final Path path = new Path();
	public final RectF rect = new RectF();
	public final LottieDrawable detectorOptions;
	/**
	 * Fallback radius from earlier content, used only when this rectangle's own radius is zero.
	 */
	@Nullable
	public BaseKeyframeAnimation<Float, Float> cornerRadius = null;

	public final String name;
	public final BaseKeyframeAnimation<?, PointF> position;
	public final BaseKeyframeAnimation<?, PointF> size;
	public final BaseKeyframeAnimation<?, Float> roundness;
	/**
	 * True when the shape is hidden; getPath then returns an empty path.
	 */
	public final boolean modelInfo;
	public boolean pathValid;
	/**
	 * Collects the trim paths found in setContents and applies them to each finished path.
	 */
	public final AppContext trimPaths = new AppContext();

	public AppHost(
		LottieDrawable drawable,
		BaseLayer shapeStroke,
		RectangleShape shapeRectangle
	) {
		name = shapeRectangle.getName();
		modelInfo = shapeRectangle.isHidden();
		this.detectorOptions = drawable;
		position = shapeRectangle.getPosition().createAnimation();
		size = shapeRectangle.getSize().createAnimation();
		roundness = shapeRectangle.getCornerRadius().createAnimation();
		shapeStroke.addAnimation(position);
		shapeStroke.addAnimation(size);
		shapeStroke.addAnimation(roundness);
		position.addUpdateListener(this);
		size.addUpdateListener(this);
		roundness.addUpdateListener(this);
	}

	@Override public String getName() {
		return name;
	}

	/**
	* Builds the rectangle path, rounding its corners when a radius is set.
	*/
	@Override public Path getPath() {
		if (pathValid) {
			return path;
		}
		path.reset();

		if (modelInfo) {
			pathValid = true;
			return path;
		}

		PointF size = this.size.getValue();
		float halfWidth = size.x / 2f;
		float halfHeight = size.y / 2f;
		// The cast requires the radius animation to be a FloatKeyframeAnimation.
		float radius = roundness == null ? 0f : ((FloatKeyframeAnimation) roundness).getFloatValue();
		// For example, an own radius of 0, a fallback of 30 and a size of 40x100 give min(30,
		// min(20, 50)) = 20.
		if (radius == 0f && cornerRadius != null) {
			radius = Math.min(cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
		}
		// The radius can be at most half of the shorter side.
		float cpW = Math.min(halfWidth, halfHeight);
		// With size 40x100 and radius 30, cpW is 20, so the radius becomes 20 and the two short
		// sides turn into full half circles.
		if (radius > cpW) {
			radius = cpW;
		}
		PointF point = position.getValue();
		// Starts on the right edge just below the top-right corner and runs clockwise on screen:
		// down the right edge, around the bottom-right arc, along the bottom, and so on.
		path.moveTo(point.x + halfWidth, point.y - halfHeight + radius);
		path.lineTo(point.x + halfWidth, point.y + halfHeight - radius);
		if (radius > 0f) {
			// Each arc box is a square of side 2r in a corner; because forceMoveTo is false, each
			// arc joins the current point with a line.
			rect.set(point.x + halfWidth - 2 * radius, point.y + halfHeight - 2 * radius,
				point.x + halfWidth, point.y + halfHeight);
			path.arcTo(rect, 0, 90, false);
		}
		path.lineTo(point.x - halfWidth + radius, point.y + halfHeight);
		if (radius > 0f) {
			rect.set(point.x - halfWidth, point.y + halfHeight - 2 * radius,
				point.x - halfWidth + 2 * radius, point.y + halfHeight);
			path.arcTo(rect, 90, 90, false);
		}
		path.lineTo(point.x - halfWidth, point.y - halfHeight + radius);
		if (radius > 0f) {
			rect.set(point.x - halfWidth, point.y - halfHeight,
				point.x - halfWidth + 2 * radius, point.y - halfHeight + 2 * radius);
			path.arcTo(rect, 180, 90, false);
		}
		path.lineTo(point.x + halfWidth - radius, point.y - halfHeight);
		if (radius > 0f) {
			rect.set(point.x + halfWidth - 2 * radius, point.y - halfHeight,
				point.x + halfWidth, point.y - halfHeight + 2 * radius);
			path.arcTo(rect, 270, 90, false);
		}
		path.close();

		trimPaths.apply(path);
		pathValid = true;
		return path;
	}

	@Override public void onValueChanged() {
		invalidate();
	}

	/**
	 * Clearing the flag alone would not redraw anything; invalidateSelf asks the drawable to draw
	 * again.
	 */
	public final void invalidate() {
		pathValid = false;
		detectorOptions.invalidateSelf();
	}

	@Override
	public <T> void setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
		if (property == LottieProperty.RECTANGLE_SIZE) {
			size.setValueCallback((LottieValueCallback<PointF>) callback);
		} else if (property == LottieProperty.POSITION) {
			position.setValueCallback((LottieValueCallback<PointF>) callback);
		} else if (property == LottieProperty.CORNER_RADIUS) {
			roundness.setValueCallback((LottieValueCallback<Float>) callback);
		}
	}

	@Override
	public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
		for (int i = 0; i < contentsBefore.size(); i++) {
			Content content = contentsBefore.get(i);
			// Only SIMULTANEOUSLY trim paths are collected, and this object listens to them so
			// that their changes trigger a rebuild.
			if (content instanceof ColumnTable
				&& ((ColumnTable) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
				ColumnTable trimPath = (ColumnTable) content;
				trimPaths.addTrimPath(trimPath);
				trimPath.addUpdateListener(this);
			} else if (content instanceof DbWrapper) {
				// If several DbWrapper contents come first, the last one's radius wins.
				cornerRadius = ((DbWrapper) content).getCornerRadius();
			}
		}
	}

	@Override
	public void resolveKeyPath(
		KeyPath keyPath,
		int depth,
		List<KeyPath> accumulator,
		KeyPath currentPartialKeyPath) {
		MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}
}
