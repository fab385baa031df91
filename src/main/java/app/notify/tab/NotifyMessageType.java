/*
 * Lists three kinds of notification message, each with a fixed integer position from 0 to 2.
 */
package app.notify.tab;

public enum NotifyMessageType {

    NormalMessage(0),
    MemberMessage(1),
    Announcement(2);

    public int mPosition;

    NotifyMessageType(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

}
