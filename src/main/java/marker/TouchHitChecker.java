package marker;

/**
 * Marks a screen whose list rows open nothing from their meta line: a tap on a row's column or
 * channel name there neither navigates nor reports (SuperNewsHolder checks the row's context).
 */
public interface TouchHitChecker {
}
