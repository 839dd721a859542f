package oracle.adf.model.servlet.rest.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A URL path: a base path followed by segments, written with "/".
 */
public class Path {
    private final String basePath;
    private final List<String> segments;

    public Path(String basePath, List<String> segments) {
        this.basePath = basePath;
        this.segments = new ArrayList<String>(segments);
    }

    /**
     * The parent path with one more segment.
     */
    public Path(Path parent, String segment) {
        this(parent.basePath, parent.segments);
        segments.add(segment);
    }

    /**
     * The base path alone, with no segments.
     */
    public Path getBasePath() {
        return new Path(basePath, Collections.<String>emptyList());
    }

    @Override
    public String toString() {
        StringBuilder path = new StringBuilder(basePath);
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        return path.toString();
    }
}
