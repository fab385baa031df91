/*
 * A single in-memory instance built when the class loads; accepted starts false and is never
 * saved, so each new process begins unaccepted.
 */
package prefs;

/** The user's last answer to the consent dialog, for this run of the app. */
public final class ChoiceHolder {

    private static final ChoiceHolder INSTANCE = new ChoiceHolder();

    public boolean accepted;

    private ChoiceHolder() {
    }

    public static ChoiceHolder getInstance() {
        return INSTANCE;
    }
}
