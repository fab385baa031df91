package app.ui.spacing;

/**
 * The gap settings object an item decoration holds; the CMS list decoration keeps one but
 * currently reads nothing from it (it adds no spacing).
 */
public class GapHelper {
}
