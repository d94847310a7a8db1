package prefs;

/**
 * Marks a screen that keeps settings in the app's preferences; it asks nothing of its implementers.
 */
public interface SharedPrefs {
}
