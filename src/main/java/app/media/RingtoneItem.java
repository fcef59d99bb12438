package app.media;

/**
 * title is the display label. id is the raw resource id that is played and saved.
 */
public class RingtoneItem {

    public String title;
    public int id;
}
