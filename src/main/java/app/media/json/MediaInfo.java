/*
 * Immutable value describing a media item by title, url, duration, width and height. Title and url
 * are checked for null at construction, and equals, hashCode and toString all use all five fields,
 * so two instances with the same values compare equal.
 */
package app.media.json;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.params.keys.StringDecoder;

public final class MediaInfo {

	public final long duration;
	public final String title;
	public final String url;
	public final int width;
	public final int height;

	public MediaInfo(String title, String url, long duration, int width, int height) {
		// Throws if title or url is null, so the null branches in hashCode never run for a
		// constructed instance.
		Intrinsics.checkParameterIsNotNull(title, StringDecoder.decode(""));
		Intrinsics.checkParameterIsNotNull(url, StringDecoder.decode(""));
		this.title = title;
		this.url = url;
		this.duration = duration;
		this.width = width;
		this.height = height;
	}

	public final int getWidth() {
		return width;
	}

	public final String getUrl() {
		return url;
	}

	public final String getTitle() {
		return title;
	}

	public final long getDuration() {
		return duration;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof MediaInfo) {
				MediaInfo c = (MediaInfo) obj;
				if (Intrinsics.areEqual((Object) title, (Object) c.title) && Intrinsics.areEqual((Object) url, (Object) c.url)
						&& duration == c.duration && width == c.width && height == c.height) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit duration into an int by XOR-ing its high half into its low half; for
		// duration 4294967301 (2^32 + 5), k is 1 and (int)(duration ^ k) is 4.
		long k = (duration >>> 32);
		int a = title != null ? title.hashCode() : 0;
		String tmp = url;
		int b = tmp != null ? tmp.hashCode() : 0;
		// Combines title, url, duration, width and height in that order with multiplier 31,
		// matching the fields compared in equals.
		return (31 * (31 * (31 * (31 * a + b) + (int) (duration ^ k)) + width) + height);
	}

	@Override
	public String toString() {
		// Joins the five field values, in declaration order, between decoded label pieces.
		return (StringDecoder.decode("") + title + StringDecoder.decode("") + url + StringDecoder.decode("") + duration
				+ StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode(""));
	}

}
