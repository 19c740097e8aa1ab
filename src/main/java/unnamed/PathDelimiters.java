/*
 * Holds shared splitters on ':' and '*', plus a per-instance segments list that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathDelimiters {
    public static final Splitter colonSplitter = Splitter.on(CharMatcher.is(':'));
    public static final Splitter starSplitter = Splitter.on(CharMatcher.is('*'));
    public final List segments = new ArrayList();
}
