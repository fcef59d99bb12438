/*
 * Static helpers that join strings, append to a caller's StringBuilder, add to a list and write
 * verbose logs.
 */
package app.text;

import android.util.Log;

import b.n.a.C;

import app.media.RingtoneItem;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    /**
     * A null value becomes "null", so concat("id=", null) gives "id=null".
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The returned RingtoneItem is newly built, not the item added.
     */
    public static RingtoneItem addItem(List collection, Object item) {
        collection.add(item);
        return new RingtoneItem();
    }

    /**
     * Mutates the caller's builder and returns all its contents, earlier text included.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendValue(C dataSource, StringBuilder builder) {
        builder.append(dataSource.k());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The tag comes last here but first in Log.v.
     */
    public static void logVerbose(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}
