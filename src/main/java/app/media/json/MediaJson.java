/*
 * Converts media and lyric data to and from JSON and formats durations as clock text, all through
 * the shared Track instance. A lyric list is stored as a JSON array serialized to a string inside
 * an outer object, so parseItems and toJson(List) nest and unnest it the same way. Single-track
 * objects hold five fields built by toJson and read back by parseTrack, which extractUrl and
 * extractLevel share and which returns null instead of throwing. Every JSON key comes from
 * StringDecoder at the point of use.
 */
package app.media.json;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media.player.json.lyric.LyricChecker;
import app.lyric.fetch.LyricLine;
import app.analytics.params.keys.StringDecoder;


public final class MediaJson {

    public static final Track instance;

    static {
        // decoder calls that run once when the class loads
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The instance is assigned only after the decoder calls above have run during class
        // initialization.
        instance = new Track();
    }

    public static final class Track {

        public Track() {}

        public final MediaItemList parseItems(String json) throws JSONException {
            JSONArray tracks;
            List<LyricLine> data;

            // Null or empty input gives an empty list instead of a parse error.
            if (TextUtils.isEmpty(json)) {

                return new MediaItemList(new ArrayList<>());

            } else {

                data = new ArrayList<>();
            }

            // the array is stored as a JSON string inside the object
            tracks = new JSONArray(new JSONObject(json).getString(StringDecoder.decode("")));

            // The outer field holds a string that is parsed again as an array; a missing field or
            // non-array text throws JSONException.
            for(int i = 0, l = tracks.length(); i < l; i++) {

                // Elements that are not objects fail this cast with ClassCastException.
                JSONObject track = (JSONObject) tracks.get(i);

                // The time is read as text and parsed with Float.parseFloat, so unparsable text
                // throws NumberFormatException.
                data.add(
                        new LyricLine(

                                track.getString(StringDecoder.decode("")),
                                Float.parseFloat(track.getString(StringDecoder.decode(""))
                                )
                        )
                );
            }

            return new MediaItemList(data);
        }

        public final String formatTime(long length) {

            int h, hr;

            // Milliseconds become whole seconds rounded up, e.g. 61500 gives 62; then h takes 62 %
            // 60 = 2, length becomes 1, hr becomes 1 and no hour prefix is added.
            length = (long) Math.ceil((float) length * 1.0f / 1000);

            StringBuilder res = new StringBuilder();

            h = (int) (length % 60);
            res.append(
                    String.format(

                            StringDecoder.decode(""),
                            h)
            );

            length/= 60;
            hr  = (int) (length % 60);

            if (hr == 0) {
                // With a zero minute part, the inserted prefix depends on whether at least one
                // full hour remains.
                res.insert(0, StringDecoder.decode(length > 59 ? "" : ""));
            } else {
                res.insert(0, String.format(
                        StringDecoder.decode(""),
                        hr)
                );
            }

            length = length / 60;

            // Hours are prepended only when nonzero and without padding.
            if (length != 0){
                res.insert(0, length + ":");
            }

            return res.toString();
        }

        public final String normalizeJson(String raw) throws JSONException {

            JSONObject media = new JSONObject(raw);



            // One field is overwritten with an empty string; invalid input throws JSONException.
            media.put(StringDecoder.decode(""), "");

            return media.toString();
        }

        /**
         * The value types written here (string, string, long, int, int) line up in order with what
         * parseTrack reads.
         */
        public final String toJson(String name, String url, long length, int bitrate, int contentLength) throws JSONException {

            JSONObject media = new JSONObject();

            media.put(StringDecoder.decode(""), name);
            media.put(StringDecoder.decode(""), url);
            media.put(StringDecoder.decode(""), length);
            media.put(StringDecoder.decode(""), bitrate);
            media.put(StringDecoder.decode(""), contentLength);

            return media.toString();
        }

        public final String toJson(List<LyricLine> data) throws JSONException {

            // A null list gives an empty string, which parseItems turns back into an empty list.
            if (data == null) {
                return "";
            }

            JSONObject root = new JSONObject();
            JSONArray json = new JSONArray();

            for (LyricLine line: data) {

                String text = line.getText();
                float time = line.getTime();

                JSONObject tuple = new JSONObject();
                tuple.put(StringDecoder.decode(""), text);
                // The time is stored as text so parseItems can read it with getString and
                // parseFloat.
                tuple.put(StringDecoder.decode(""), String.valueOf(time));

                json.put(tuple);
            }

            // The array is stored in its string form, matching the double parse in parseItems.
            root.put(StringDecoder.decode(""), json.toString());

            return root.toString();
        }

        public final boolean isAvailable(Context sender, String url, List<? extends LyricLine> data, String title, String artist) {
            // A new LyricChecker is created on each call; the list is passed through a raw List
            // cast.
            return new LyricChecker().isAvailable(sender, url, (List) data, title, artist);
        }

        public final boolean matchesKeywords(String text, String text2) {
            // The first text matches if its lowercase form contains either of two lowercased
            // keywords; the second text is compared against a keyword that is not lowercased here.
            boolean txt = !TextUtils.isEmpty(text) && (StringsKt.contains(text.toLowerCase(), StringDecoder.decode("").toLowerCase(), false) || StringsKt.contains(text.toLowerCase(), StringDecoder.decode("").toLowerCase(), false));
            boolean txt2 = !TextUtils.isEmpty(text2) && StringsKt.contains(text2.toLowerCase(), StringDecoder.decode(""), false);

            return txt || txt2;
        }

        public final String extractUrl(String json) {

            MediaInfo track = this.parseTrack(json);

            if (track != null) {
                return track.getUrl();
            } else {
                return null;
            }
        }

        public final int extractLevel(String json) {

            MediaInfo track = this.parseTrack(json);

            // -1 signals that parsing failed; otherwise the MediaInfo width is returned.
            if (track != null) {
                return track.getWidth();
            } else {
                return -1;
            }
        }

        public final MediaInfo parseTrack(String json) {

            // Any exception, including a missing key or a wrong value type, makes this method
            // return null.
            try {

                JSONObject media = new JSONObject(json);

                return new MediaInfo(
                        media.getString(StringDecoder.decode("")),
                        media.getString(StringDecoder.decode("")),
                        media.getLong(StringDecoder.decode("")),
                        media.getInt(StringDecoder.decode("")),
                        media.getInt(StringDecoder.decode(""))
                );

            } catch (Exception ignored) {}

            return null;
        }
    }
}
