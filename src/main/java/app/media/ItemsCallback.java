/*
 * Callback that receives ringtone items as varargs, so zero or more may arrive in one call.
 */
package app.media;

public interface ItemsCallback {

    void onItemsReady(RingtoneItem... ringtoneItems);
}
