package app.media;

/**
 * url is the display label. id is the raw resource id that is played and saved.
 */
public class RingtoneItem {

    public String url;
    public int id;
}
