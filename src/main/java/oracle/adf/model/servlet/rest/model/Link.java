package oracle.adf.model.servlet.rest.model;

/**
 * A named link of a description: its relation, its path and, for a child link, the cardinality of
 * the view link behind it.
 */
public class Link {
    private final String name;
    private final String rel;
    private final Path path;
    private Cardinality cardinality;

    public Link(String name, String rel, Path path) {
        this.name = name;
        this.rel = rel;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getRel() {
        return rel;
    }

    public Path getPath() {
        return path;
    }

    public Cardinality getCardinality() {
        return cardinality;
    }

    public void setCardinality(Cardinality cardinality) {
        this.cardinality = cardinality;
    }
}
